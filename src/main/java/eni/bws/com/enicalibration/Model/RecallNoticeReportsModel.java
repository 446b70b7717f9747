/*
 * Holds one recall notice row as plain strings: display count, client name, instrument id,
 * description, serial number, location and calibration due value. Getters and setters pair one to
 * one with the fields and add no checks or conversion.
 */
package eni.bws.com.enicalibration.Model;

public class RecallNoticeReportsModel {
    /**
     * count is stored as text, like the 1-based row numbers BaseListActivity passes to parseRow.
     */
    private String count;
    private String clientName;
    private String instrumentID;
    private String description;
    private String serialNo;
    private String location;
    /**
     * calDue is text, so any ordering or date comparison must parse it first.
     */
    private String calDue;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getInstrumentID() {
        return instrumentID;
    }

    public void setInstrumentID(String instrumentID) {
        this.instrumentID = instrumentID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCalDue() {
        return calDue;
    }

    public void setCalDue(String calDue) {
        this.calDue = calDue;
    }
}
