/*
 * Mutable static strings shared across the process. Any class can read or overwrite them with no
 * synchronisation, and each one stays null until something assigns it.
 */
package eni.bws.com.enicalibration.Common;

public class Common {
    public static String dashBoard_recent;
    public static String BASE_URL_NEW="https://calibration-service.example/Mobile/Multical-Service/MultiCompCalLIMS_Service.svc/";
    public static String startDate;
    public static String endDate;
    public static String customerName;
    public static String tag;
    public static String workStatus;
    public static String billNo;
    public static String shipMentNo;
    public static String woNumber;
    public static String CompanyName;
    public static String strHeader;
    public static String strSearchCriteria;
    public static String strSearchText;
    public static String soNumber;
    public static String textHeader;
}
