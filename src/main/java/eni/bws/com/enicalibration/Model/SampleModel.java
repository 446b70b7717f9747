/*
 * Holds one work order row of the calibration details list, every value a string.
 * CalibrationDetailsActivity.parseRow fills all ten fields from one reply object and the 1-based
 * row position, and SampleAdapter receives the finished list.
 */
package eni.bws.com.enicalibration.Model;

public class SampleModel {
    /**
     * Holds the position as text: "1" for the first reply object, "2" for the next.
     */
    private String count;
    private String woNumber;
    private String soNumber;
    private String instrumentId;
    private String mfr;
    /**
     * Filled from the reply's SrlNo key, and customerName below from CustName.
     */
    private String serialNo;
    private String customerName;
    private String equipmentName;
    private String createdOn;
    /**
     * status holds each reply row's Status value, while the request itself always sends Status
     * empty.
     */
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

    public String getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    public String getMfr() {
        return mfr;
    }

    public void setMfr(String mfr) {
        this.mfr = mfr;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
