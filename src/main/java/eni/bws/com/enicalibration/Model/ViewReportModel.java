/*
 * Pairs a test name with its value as text, read through two getters.
 */
package eni.bws.com.enicalibration.Model;

public class ViewReportModel {
    private String test;
    private String testValue;

    public String getTest() {
        return test;
    }

    public String getTestValue() {
        return testValue;
    }
}
