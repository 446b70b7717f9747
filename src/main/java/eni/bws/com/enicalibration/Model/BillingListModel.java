/*
 * Holds one billing row, every value a string: a display count, bill number and date, sales order,
 * priority, company, account, PO number, discount and amount. The class declares getters only.
 */
package eni.bws.com.enicalibration.Model;

public class BillingListModel {
    private String count;
    private String billNo;
    private String billDate;
    private String soNumber;
    private String priority;
    private String company;
    private String accountNo;
    private String poNumber;
    /**
     * discount and amount stay text; nothing here parses or totals them.
     */
    private String discount;
    private String amount;

    public String getCount() {
        return count;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getSoNumber() {
        return soNumber;
    }

    public String getPriority() {
        return priority;
    }

    public String getCompany() {
        return company;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public String getDiscount() {
        return discount;
    }

    public String getAmount() {
        return amount;
    }
}
