/*
 * Holds one sales report row as plain strings: display count, client, account, sales and work
 * order numbers, the instrument with its model and manufacturer, calibration date, technician,
 * invoice and amount. Each of the twelve fields has a getter and a setter that store and return
 * the value unchanged. Formatting and validation are left to whoever fills and shows the row.
 */
package eni.bws.com.enicalibration.Model;

public class SalesReportsModel {
    private String count;
    private String client;
    private String accountNo;
    /**
     * soNumber and woNumber are independent values; setting one does not touch the other.
     */
    private String soNumber;
    private String woNumber;
    private String instrument;
    private String model;
    private String manufacturer;
    /**
     * caldate is text; nothing here checks or parses its format.
     */
    private String caldate;
    private String technicianName;
    private String invoice;
    /**
     * amount is text too, so sums or currency formatting need a parse outside this class.
     */
    private String amount;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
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

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getCaldate() {
        return caldate;
    }

    public void setCaldate(String caldate) {
        this.caldate = caldate;
    }

    public String getTechnicianName() {
        return technicianName;
    }

    public void setTechnicianName(String technicianName) {
        this.technicianName = technicianName;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
