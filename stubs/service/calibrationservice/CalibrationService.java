// Stand-in for the calibration web service, which can't be had here: answers the app's POSTs from stubs/calibration-data.json.
package calibrationservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request is a POST of a JSON object to /{name}; the answer is JSON computed from the data
 * file, holding only rows of the request's HostedID. GET /graph.png and /certificates/{file}
 * serve the dashboard's graph image and the certificates this service wrote.
 * Start alone: java ... calibrationservice.CalibrationService PORT
 */
public class CalibrationService {

    private final HttpServer server;
    private final JSONObject data;
    /** Work orders, each with its sales order's fields and the other names the app reads them by. */
    private final List<JSONObject> workOrders = new ArrayList<>();
    private final File certificates;

    private CalibrationService(int port) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(new File("stubs/calibration-data.json").toPath()), StandardCharsets.UTF_8));
        JSONArray salesOrders = data.getJSONArray("salesOrders");
        for (int i = 0; i < salesOrders.length(); i++) {
            JSONObject salesOrder = salesOrders.getJSONObject(i);
            JSONArray orders = salesOrder.getJSONArray("workOrders");
            for (int j = 0; j < orders.length(); j++) {
                JSONObject row = orders.getJSONObject(j);
                for (Iterator<String> keys = salesOrder.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (!key.equals("workOrders")) {
                        row.put(key, salesOrder.get(key));
                    }
                }
                row.put("ClientName", row.getString("CustName"));
                row.put("SONo", row.getString("SONumber"));
                row.put("SODate", row.getString("OrderDate"));
                row.put("Instrument", row.getString("EquipmentName"));
                row.put("TechnicianName", row.getString("TechName"));
                row.put("WOStatus", row.getString("Status"));
                workOrders.add(row);
            }
        }
        certificates = Files.createTempDirectory("certificates").toFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static CalibrationService start(int port) throws IOException, JSONException {
        return new CalibrationService(port);
    }

    /** The address Common.BASE_URL_NEW is set to. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        CalibrationService service = start(Integer.parseInt(args[0]));
        System.out.println("Calibration service at " + service.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            if (exchange.getRequestMethod().equals("GET")) {
                File file = name.equals("graph.png") ? new File("stubs/graph.png") : new File(certificates, name.substring(name.indexOf('/') + 1));
                type = name.endsWith(".png") ? "image/png" : "text/plain; charset=utf-8";
                body = Files.readAllBytes(file.toPath());
            } else {
                JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                body = answer(name, request).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (IOException | JSONException | RuntimeException e) {
            status = 404;
            body = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    Object answer(String name, JSONObject request) throws JSONException, IOException {
        String tag = request.optString("Tag");
        List<JSONObject> orders = ofHost(workOrders, request);
        JSONArray rows = new JSONArray();
        switch (name) {
            case "Login":
                for (JSONObject user : list(data.getJSONArray("users"))) {
                    if (user.getString("UserName").equalsIgnoreCase(request.optString("UserName"))
                            && user.getString("Password").equals(request.optString("Password"))) {
                        return new JSONObject().put("UserID", user.getString("UserID"))
                                .put("UserName", user.getString("UserName")).put("HostedID", user.getString("HostedID"));
                    }
                }
                return new JSONObject().put("Message", "Invalid user name or password.");
            case "DashBoard":
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (JSONObject order : orders) {
                    counts.merge(order.getString("Status"), 1, Integer::sum);
                }
                for (Map.Entry<String, Integer> count : counts.entrySet()) {
                    rows.put(new JSONObject().put("Details", count.getKey() + " work orders: " + count.getValue())
                            .put("Image", baseUrl() + "graph.png"));
                }
                return rows;
            case "SearchDropDownListScreen":
                return ofHost(list(data.getJSONArray("users")), request).isEmpty() ? rows : rows.put(data.getJSONObject("labels"));
            case "SearchDropdownValue":
                String[] keys = tag.equals("S") ? new String[]{"SONumber"} : tag.equals("W") ? new String[]{"WONumber"} : new String[]{"CustName", "CompanyName"};
                Map<String, JSONObject> values = new LinkedHashMap<>();
                for (JSONObject order : orders) {
                    values.putIfAbsent(order.getString(keys[0]), new JSONObject(order, keys));
                }
                return new JSONArray(values.values());
            case "CalibrationDetailsSearchList":
                for (JSONObject order : orders) {
                    boolean match = tag.equals("S") ? order.getString("SONumber").equalsIgnoreCase(request.optString("SONumber"))
                            : tag.equals("W") ? order.getString("WONumber").equalsIgnoreCase(request.optString("WONumber"))
                            : tag.equals("C") ? order.getString("CustName").equalsIgnoreCase(request.optString("CompanyName"))
                            || order.optString("CompanyName").equalsIgnoreCase(request.optString("CompanyName"))
                            : tag.equals("D") && inRange(order.getString("CreatedOn"), request);
                    String status = request.optString("Status");
                    if (match && (status.isEmpty() || status.equalsIgnoreCase(order.getString("Status")))) {
                        rows.put(order);
                    }
                }
                return rows;
            case "WorkStatusDetails":
            case "CreationsCertificates":
                for (JSONObject order : orders) {
                    if (order.getString("WONumber").equals(request.optString("WONumber"))) {
                        return name.equals("WorkStatusDetails") ? order : certificate(order);
                    }
                }
                return new JSONObject().put("Message", "Work order " + request.optString("WONumber") + " was not found.");
            case "TechnicianProductionRepors":
                String dateKey = tag.equals("R") ? "OrderDate" : tag.equals("N") ? "CalDue" : "CalDate";
                for (JSONObject order : orders) {
                    if (inRange(order.getString(dateKey), request) && (!tag.equals("S") || !order.getString("InvoiceNo").isEmpty())) {
                        rows.put(order);
                    }
                }
                return rows;
            case "DashBoardRecentSubmited":
                Map<String, JSONObject> salesOrders = new LinkedHashMap<>();
                for (JSONObject order : orders) {
                    if (order.getString("SubmittedBy").equals(request.optString("UserId"))) {
                        salesOrders.putIfAbsent(order.getString("SONumber"), order);
                    }
                }
                return new JSONArray(salesOrders.values());
            case "ShipmentDetailsSearchList":
                for (JSONObject shipment : ofHost(list(data.getJSONArray("shipments")), request)) {
                    if (tag.equals("S") ? shipment.getString("ShipmentNumber").equalsIgnoreCase(request.optString("ShipmentNumber"))
                            : tag.equals("C") ? shipment.getString("Company").toLowerCase().contains(request.optString("CustomerName").toLowerCase())
                            : tag.equals("D") && inRange(shipment.getString("ShipDate"), request)) {
                        rows.put(shipment);
                    }
                }
                return rows;
            default:
                throw new IllegalArgumentException("No such request: " + name);
        }
    }

    /** Writes the certificate of a calibrated work order and answers where it is served. */
    private JSONObject certificate(JSONObject order) throws JSONException, IOException {
        if (order.getString("CalDate").isEmpty()) {
            return new JSONObject().put("Message", "Work order " + order.getString("WONumber") + " is not calibrated yet.");
        }
        String fileName = order.getString("CertificateNo") + ".txt";
        StringBuilder text = new StringBuilder("Certificate of Calibration\n");
        for (String key : new String[]{"CertificateNo", "WONumber", "SONumber", "CustName", "CompanyName", "InstrumentId",
                "EquipmentName", "Mfr", "Model", "SrlNo", "CalDate", "CalDue", "StandardName", "CalProcedure", "TechName", "IssuedApprovedby"}) {
            text.append(key).append(": ").append(order.optString(key)).append('\n');
        }
        Files.write(new File(certificates, fileName).toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        return new JSONObject().put("Message", "Certificate Generate Successfully").put("Filename", baseUrl() + "certificates/" + fileName);
    }

    /** A range holds its ends; an empty end leaves that side open, and an empty date is in no range. */
    private static boolean inRange(String date, JSONObject request) {
        String start = request.optString("StartDate");
        String end = request.optString("EndDate");
        return !date.isEmpty() && (start.isEmpty() || date.compareTo(start) >= 0) && (end.isEmpty() || date.compareTo(end) <= 0);
    }

    private static List<JSONObject> ofHost(List<JSONObject> rows, JSONObject request) throws JSONException {
        List<JSONObject> kept = new ArrayList<>();
        for (JSONObject row : rows) {
            if (row.getString("HostedID").equals(request.optString("HostedID"))) {
                kept.add(row);
            }
        }
        return kept;
    }

    private static List<JSONObject> list(JSONArray array) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }
}
