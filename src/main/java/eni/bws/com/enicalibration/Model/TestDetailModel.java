/*
 * Carries the range, normal, asfound, asleft and result text of one entry through getters only;
 * the class declares no setter or constructor that assigns them.
 */
package eni.bws.com.enicalibration.Model;

public class TestDetailModel {
    private String range;
    private String normal;
    private String asfound;
    private String asleft;
    private String result;

    public String getRange() {
        return range;
    }

    public String getNormal() {
        return normal;
    }

    public String getAsfound() {
        return asfound;
    }

    public String getAsleft() {
        return asleft;
    }

    public String getResult() {
        return result;
    }
}
