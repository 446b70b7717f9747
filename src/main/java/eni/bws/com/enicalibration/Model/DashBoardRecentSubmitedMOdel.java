/*
 * Holds one row of recently submitted sales orders as plain strings: display count, customer
 * account and id, priority, order date, order id and order number. Each setter stores its argument
 * as given with no checks, so null and empty values pass through.
 */
package eni.bws.com.enicalibration.Model;

public class DashBoardRecentSubmitedMOdel {
    private String count;
    private String custAccount;
    private String custId;
    private String priority;
    /**
     * soDate is kept as text in whatever form it was set; nothing here parses it.
     */
    private String soDate;
    private String soID;
    private String soNo;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCustAccount() {
        return custAccount;
    }

    public void setCustAccount(String custAccount) {
        this.custAccount = custAccount;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getSoDate() {
        return soDate;
    }

    public void setSoDate(String soDate) {
        this.soDate = soDate;
    }

    public String getSoID() {
        return soID;
    }

    public void setSoID(String soID) {
        this.soID = soID;
    }

    public String getSoNo() {
        return soNo;
    }

    public void setSoNo(String soNo) {
        this.soNo = soNo;
    }
}
