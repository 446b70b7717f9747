/*
 * Holds one row of the technician production report as plain strings.
 * TechnicianProductionListActivity.parseRow fills every field from one JSON object, and the list
 * of these rows goes to TecnicianProductionAdapter. No value is parsed or checked, so numbers and
 * dates keep the server's text.
 */
package eni.bws.com.enicalibration.Model;

public class TechnicianProductionModel {
    /**
     * Row ordinal given by the list screen, not read from the JSON; the tests expect "1" on the
     * first row and "2" on the second.
     */
    private String count;
    private String woNumber;
    private String soNumber;
    private String client;
    private String instrumentID;
    private String manufacturer;
    /**
     * Date text stored unparsed, so its format is whatever the server sends.
     */
    private String calDate;
    private String technicianName;
    /**
     * Kept as text, so a value such as "2.5" reaches the screen exactly as sent, with no rounding
     * or unit.
     */
    private String hoursSpent;
    private String status;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getWoNumber() {
        return woNumber;
    }

    public void setWoNumber(String woNumber) {
        this.woNumber = woNumber;
    }

    public String getSoNumber() {
        return soNumber;
    }

    public void setSoNumber(String soNumber) {
        this.soNumber = soNumber;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getInstrumentID() {
        return instrumentID;
    }

    public void setInstrumentID(String instrumentID) {
        this.instrumentID = instrumentID;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getCalDate() {
        return calDate;
    }

    public void setCalDate(String calDate) {
        this.calDate = calDate;
    }

    public String getTechnicianName() {
        return technicianName;
    }

    public void setTechnicianName(String technicianName) {
        this.technicianName = technicianName;
    }

    public String getHoursSpent() {
        return hoursSpent;
    }

    public void setHoursSpent(String hoursSpent) {
        this.hoursSpent = hoursSpent;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
