/*
 * Holds one shipment row as plain strings: display count, shipment number and date, sales order
 * number, priority, company, account number and shipment mode. Each setter stores its argument
 * unchanged and each getter returns it, so null or empty values pass straight through to whatever
 * displays the row.
 */
package eni.bws.com.enicalibration.Model;

public class ShipmentListModel {
    private String count;
    private String shipNumber;
    /**
     * shipDate is kept as text in the form it was set; nothing here parses or orders it.
     */
    private String shipDate;
    private String soNumber;
    private String priority;
    private String company;
    private String accountNo;
    private String shipmentMode;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getShipNumber() {
        return shipNumber;
    }

    public void setShipNumber(String shipNumber) {
        this.shipNumber = shipNumber;
    }

    public String getShipDate() {
        return shipDate;
    }

    public void setShipDate(String shipDate) {
        this.shipDate = shipDate;
    }

    public String getSoNumber() {
        return soNumber;
    }

    public void setSoNumber(String soNumber) {
        this.soNumber = soNumber;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getShipmentMode() {
        return shipmentMode;
    }

    public void setShipmentMode(String shipmentMode) {
        this.shipmentMode = shipmentMode;
    }
}
