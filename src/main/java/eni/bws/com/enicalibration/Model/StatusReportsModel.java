/*
 * Holds one status report row as plain strings: display count, client name, account, sales and
 * work order numbers, order date, technician, and three separate states for the work order,
 * shipment and billing. Getters and setters store and return each value unchanged with no checks.
 */
package eni.bws.com.enicalibration.Model;

public class StatusReportsModel {
    /**
     * count is text, so it is shown as given rather than computed.
     */
    private String count;
    private String clientName;
    private String accountNo;
    private String soNumber;
    private String woNumber;
    /**
     * orderDate is text in whatever form it was set; nothing here parses it.
     */
    private String orderDate;
    private String technicianName;
    /**
     * The three status fields are independent: setting one leaves the others as they were, and
     * none is derived from another.
     */
    private String woStatus;
    private String shipmentStatus;
    private String billingStatus;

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

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getSoNumber() {
        return soNumber;
    }

    public void setSoNumber(String soNumber) {
        this.soNumber = soNumber;
    }

    public String getWoNumber() {
        return woNumber;
    }

    public void setWoNumber(String woNumber) {
        this.woNumber = woNumber;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getTechnicianName() {
        return technicianName;
    }

    public void setTechnicianName(String technicianName) {
        this.technicianName = technicianName;
    }

    public String getWoStatus() {
        return woStatus;
    }

    public void setWoStatus(String woStatus) {
        this.woStatus = woStatus;
    }

    public String getShipmentStatus() {
        return shipmentStatus;
    }

    public void setShipmentStatus(String shipmentStatus) {
        this.shipmentStatus = shipmentStatus;
    }

    public String getBillingStatus() {
        return billingStatus;
    }

    public void setBillingStatus(String billingStatus) {
        this.billingStatus = billingStatus;
    }
}
