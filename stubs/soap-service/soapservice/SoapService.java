/*
 * Stand-in for the savings society's SOAP service (http://soap.memberportal.example/service.asmx),
 * which can't be had here. It runs on the JDK's com.sun.net.httpserver, takes the app's requests
 * through the JVM's proxy setting (their request line holds the absolute URI), and answers the
 * twelve actions that the screens call by the request's method element. Every answer is computed
 * from service-data.xml beside it and the request; a password change is held for later sign-ins.
 * Any other action gets a SOAP Fault.
 */
package soapservice;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Serves SOAP over HTTP on the loopback address. Each request's Body element gives the action by
 * its local name and the parameters by its children's local names and texts, and answer() computes
 * the reply from the parsed service-data.xml document. Replies are a Result text or a NewDataSet
 * of Table rows. A ChangePassword writes the new password into that shared document, so later
 * LoginDetail and ChangePassword calls compare against it. An exception while reading or answering
 * gives status 500 with a SOAP Fault carrying its message.
 */
public class SoapService {

    static final String NS = "http://soap.memberportal.example/";
    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    private final HttpServer server;
    private final Document data;

    private SoapService(HttpServer server, Document data) {
        this.server = server;
        this.data = data;
    }

    /** Starts the service on this machine's loopback, on a free port when port is 0. */
    public static SoapService start(int port) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        Document data;
        try (InputStream in = SoapService.class.getResourceAsStream("service-data.xml")) {
            data = factory.newDocumentBuilder().parse(in);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        SoapService service = new SoapService(server, data);
        server.createContext("/", service::handle);
        server.start();
        return service;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] reply;
        int status = 200;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document request = factory.newDocumentBuilder().parse(exchange.getRequestBody());
            Element method = children((Element) request.getElementsByTagNameNS(ENV, "Body").item(0)).get(0);
            Map<String, String> params = new LinkedHashMap<>();
            for (Element param : children(method)) {
                params.put(param.getLocalName(), param.getTextContent());
            }
            reply = answer(method.getLocalName(), params);
        } catch (Exception e) {
            status = 500;
            reply = fault(String.valueOf(e.getMessage()));
        }
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }

    private byte[] answer(String action, Map<String, String> p) throws Exception {
        switch (action) {
            case "LoginDetail": {
                Element a = associate(p.get("UserId"));
                return value(action, a == null ? "2" : a.getAttribute("password").equals(p.get("Password")) ? "1" : "0");
            }
            case "ChangePassword": {
                Element a = associate(p.get("UserId"));
                if (a == null || !a.getAttribute("password").equals(p.get("Password"))) {
                    return value(action, "0");
                }
                a.setAttribute("password", p.get("NewPassword"));
                return value(action, "1");
            }
            case "DashBoard":
                return rows(action, dashboard(p.get("UserId")));
            case "UserProfileDetail":
                return rows(action, profile(p.get("advisorid")));
            case "ViewTeam":
                return rows(action, team(p.get("advisorid")));
            case "ClosingPerod":
                return rows(action, closings());
            case "ComissionReport":
                return rows(action, commissions(p.get("AssociateId"), p.get("ClosingDate")));
            case "BussinessReport":
                return rows(action, business(p.get("AssociateId"), date(p.get("FromDate")), date(p.get("ToDate")), p.get("STH")));
            case "PlanSummary":
                return rows(action, planSummary(p.get("AssociateId")));
            case "SavingAccountReport":
                return rows(action, savings(p.get("AssociateId"), date(p.get("FromDate")), date(p.get("ToDate"))));
            case "DueReport":
                return rows(action, dues(p.get("AssociateId"), date(p.get("ToDate"))));
            case "PromotionReport":
                return rows(action, promotion(p.get("AssociateId"), date(p.get("FromDate")), date(p.get("ToDate"))));
            default:
                throw new IllegalArgumentException("Unknown action " + action);
        }
    }

    // ---- the answers ----

    private List<Map<String, Object>> dashboard(String id) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Element a = associate(id);
        if (a != null) {
            Element profile = profileOf(a);
            List<String> team = downline(id);
            Map<String, Object> row = row(0);
            row.put("Name", profile.getAttribute("AppName"));
            row.put("MembershipNo", profile.getAttribute("RegNo"));
            row.put("JoiningDate", profile.getAttribute("RegDate"));
            row.put("AdviserId", id);
            row.put("CurrentSelf", collected(Arrays.asList(id), null, null, false));
            row.put("CurrentTeam", collected(team, null, null, false));
            row.put("FreshSelf", collected(Arrays.asList(id), null, null, true));
            row.put("FreshTeam", collected(team, null, null, true));
            row.put("SavingAcNo", a.getAttribute("savingAcNo"));
            rows.add(row);
        }
        return rows;
    }

    private List<Map<String, Object>> profile(String id) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Element a = associate(id);
        if (a != null) {
            Map<String, Object> row = row(0);
            NamedNodeMap tags = profileOf(a).getAttributes();
            for (int i = 0; i < tags.getLength(); i++) {
                row.put(tags.item(i).getNodeName(), tags.item(i).getNodeValue());
            }
            rows.add(row);
        }
        return rows;
    }

    private List<Map<String, Object>> team(String id) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String member : downline(id)) {
            Element a = associate(member);
            Element introducer = associate(a.getAttribute("introducer"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("SrNo", rows.size() + 1);
            row.put("AssociateID", member);
            row.put("AssociateName", name(a));
            row.put("Rank", a.getAttribute("rank"));
            row.put("IntroducerID", introducer.getAttribute("id"));
            row.put("IntroducerName", name(introducer));
            row.put("IntroducerRank", introducer.getAttribute("rank"));
            rows.add(row);
        }
        return rows;
    }

    private List<Map<String, Object>> closings() {
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, Object> placeholder = new LinkedHashMap<>();
        placeholder.put("ClosingDate", "--Select ClosingDate--");
        rows.add(placeholder);
        TreeMap<LocalDate, String> dates = new TreeMap<>();
        for (Element c : elements("commission")) {
            dates.put(date(c.getAttribute("closing")), c.getAttribute("closing"));
        }
        for (String closing : dates.values()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ClosingDate", closing);
            rows.add(row);
        }
        return rows;
    }

    private List<Map<String, Object>> commissions(String id, String closing) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Element c : elements("commission")) {
            if (c.getAttribute("associate").equals(id) && c.getAttribute("closing").equals(closing)) {
                Element a = associate(id);
                int incentive = num(c, "incentive"), admin = num(c, "adminCharge"), tds = num(c, "tds");
                Map<String, Object> row = row(rows.size());
                row.put("AdvisorId", id);
                row.put("AdvisorName", name(a));
                row.put("PanNo", profileOf(a).getAttribute("PanNo"));
                row.put("ChequeDate", c.getAttribute("chequeDate"));
                row.put("Incentive", incentive);
                row.put("AdminCharge", admin);
                row.put("Tds", tds);
                row.put("TotalSalary", incentive - admin - tds);
                rows.add(row);
            }
        }
        return rows;
    }

    private List<Map<String, Object>> business(String id, LocalDate from, LocalDate to, String sth) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String by = "T".equals(sth) ? "T" : "S";
        List<String> sellers = by.equals("T") ? downline(id) : Arrays.asList(id);
        for (Element plan : plansOf(sellers)) {
            for (Element pay : children(plan)) {
                if (within(date(pay.getAttribute("date")), from, to)) {
                    Element seller = associate(plan.getAttribute("associate"));
                    Map<String, Object> row = row(rows.size());
                    row.put("AccountNo", plan.getAttribute("account"));
                    row.put("Name", plan.getAttribute("name"));
                    row.put("InstAmt", num(plan, "instAmt"));
                    row.put("InstNo", num(pay, "inst"));
                    row.put("Amount", num(plan, "instAmt") + num(pay, "penalty"));
                    row.put("PenalityAmt", num(pay, "penalty"));
                    row.put("PaymentDate", pay.getAttribute("date"));
                    row.put("Planmode", plan.getAttribute("mode"));
                    row.put("AdvisorId", seller.getAttribute("id"));
                    row.put("Advisorname", name(seller));
                    row.put("PlanNo", plan.getAttribute("planNo"));
                    row.put("Planname", plan.getAttribute("planName"));
                    row.put("STH", by);
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    private List<Map<String, Object>> planSummary(String id) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Element a = associate(id);
        for (String sth : new String[] {"S", "T"}) {
            TreeMap<String, int[]> byPlanNo = new TreeMap<>();
            for (Element plan : plansOf(sth.equals("S") ? Arrays.asList(id) : downline(id))) {
                int[] sums = byPlanNo.computeIfAbsent(plan.getAttribute("planNo"), k -> new int[2]);
                sums[0]++;
                sums[1] += num(plan, "instAmt") * num(plan, "term");
            }
            for (Map.Entry<String, int[]> plan : byPlanNo.entrySet()) {
                Map<String, Object> row = row(rows.size());
                row.put("AssociateId", id);
                row.put("AssociateName", name(a));
                row.put("STH", sth);
                row.put("PlanNo", plan.getKey());
                row.put("TotalPlan", plan.getValue()[0]);
                row.put("TotalAmount", plan.getValue()[1]);
                rows.add(row);
            }
        }
        return rows;
    }

    private List<Map<String, Object>> savings(String id, LocalDate from, LocalDate to) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Element s : elements("saving")) {
            if (s.getAttribute("associate").equals(id) && within(date(s.getAttribute("opening")), from, to)) {
                Map<String, Object> row = row(rows.size());
                row.put("MemberName", s.getAttribute("memberName"));
                row.put("MemberId", s.getAttribute("memberId"));
                row.put("AccountNumber", s.getAttribute("account"));
                row.put("OpeningAmount", num(s, "amount"));
                row.put("OpeningDate", s.getAttribute("opening"));
                row.put("AccountStatus", s.getAttribute("status"));
                row.put("BranchName", s.getAttribute("branch"));
                rows.add(row);
            }
        }
        return rows;
    }

    private List<Map<String, Object>> dues(String id, LocalDate to) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Element plan : plansOf(Arrays.asList(id))) {
            int step = plan.getAttribute("mode").equals("Yearly") ? 12 : plan.getAttribute("mode").equals("Quarterly") ? 3 : 1;
            List<Integer> paid = new ArrayList<>();
            for (Element pay : children(plan)) {
                paid.add(num(pay, "inst"));
            }
            LocalDate opening = date(plan.getAttribute("opening"));
            LocalDate first = null;
            int count = 0;
            for (int k = 1; k <= num(plan, "term"); k++) {
                LocalDate due = opening.plusMonths((long) (k - 1) * step);
                if (within(due, null, to) && !paid.contains(k)) {
                    first = first == null ? due : first;
                    count++;
                }
            }
            if (count > 0) {
                Map<String, Object> row = row(rows.size());
                row.put("AccountNo", plan.getAttribute("account"));
                row.put("Name", plan.getAttribute("name"));
                row.put("PlanNo", plan.getAttribute("planNo"));
                row.put("InstAmt", num(plan, "instAmt"));
                row.put("DueDate", first.format(DATE));
                row.put("DueInst", count);
                row.put("DueAmount", count * num(plan, "instAmt"));
                rows.add(row);
            }
        }
        return rows;
    }

    private List<Map<String, Object>> promotion(String id, LocalDate from, LocalDate to) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Element a = associate(id);
        if (a != null) {
            List<Element> ladder = elements("rank");
            int at = 0;
            while (at < ladder.size() - 1 && !ladder.get(at).getAttribute("name").equals(a.getAttribute("rank"))) {
                at++;
            }
            Element next = ladder.get(Math.min(at + 1, ladder.size() - 1));
            int self = collected(Arrays.asList(id), from, to, false);
            int team = collected(downline(id), from, to, false);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Rank", a.getAttribute("rank"));
            row.put("NextRank", next.getAttribute("name"));
            row.put("Target", num(next, "target"));
            row.put("SelfBusiness", self);
            row.put("TeamBusiness", team);
            row.put("Achieved", self + team);
            row.put("Balance", Math.max(0, num(next, "target") - self - team));
            rows.add(row);
        }
        return rows;
    }

    // ---- lookups on the data ----

    /** Installment amounts paid between the dates on the sellers' plans; fresh: first installments only. */
    private int collected(List<String> sellers, LocalDate from, LocalDate to, boolean fresh) {
        int sum = 0;
        for (Element plan : plansOf(sellers)) {
            for (Element pay : children(plan)) {
                if ((!fresh || num(pay, "inst") == 1) && within(date(pay.getAttribute("date")), from, to)) {
                    sum += num(plan, "instAmt");
                }
            }
        }
        return sum;
    }

    /** Everyone introduced by the associate, directly or through others, each after its introducer. */
    private List<String> downline(String id) {
        List<String> team = new ArrayList<>();
        for (Element a : elements("associate")) {
            if (id != null && a.getAttribute("introducer").equals(id)) {
                team.add(a.getAttribute("id"));
                team.addAll(downline(a.getAttribute("id")));
            }
        }
        return team;
    }

    private List<Element> plansOf(List<String> sellers) {
        List<Element> plans = new ArrayList<>();
        for (Element plan : elements("plan")) {
            if (sellers.contains(plan.getAttribute("associate"))) {
                plans.add(plan);
            }
        }
        return plans;
    }

    private Element associate(String id) {
        for (Element a : elements("associate")) {
            if (a.getAttribute("id").equals(id)) {
                return a;
            }
        }
        return null;
    }

    private static Element profileOf(Element associate) {
        return children(associate).get(0);
    }

    private static String name(Element associate) {
        return profileOf(associate).getAttribute("AppName");
    }

    private List<Element> elements(String tag) {
        List<Element> list = new ArrayList<>();
        NodeList nodes = data.getElementsByTagName(tag);
        for (int i = 0; i < nodes.getLength(); i++) {
            list.add((Element) nodes.item(i));
        }
        return list;
    }

    private static List<Element> children(Element parent) {
        List<Element> list = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                list.add((Element) n);
            }
        }
        return list;
    }

    private static Map<String, Object> row(int index) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("SN", index + 1);
        return row;
    }

    private static int num(Element e, String attribute) {
        return Integer.parseInt(e.getAttribute(attribute));
    }

    /** An MM/dd/yyyy date; empty text leaves that end of a range open. */
    private static LocalDate date(String text) {
        return text == null || text.trim().isEmpty() ? null : LocalDate.parse(text.trim(), DATE);
    }

    private static boolean within(LocalDate day, LocalDate from, LocalDate to) {
        return (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to));
    }

    // ---- the replies ----

    private static byte[] value(String action, String value) throws Exception {
        Document doc = envelope();
        Element response = (Element) body(doc).appendChild(doc.createElementNS(NS, action + "Response"));
        response.appendChild(doc.createElementNS(NS, action + "Result")).setTextContent(value);
        return bytes(doc);
    }

    /** Rows stand as real Table elements inside the result's NewDataSet. */
    private static byte[] rows(String action, List<Map<String, Object>> rows) throws Exception {
        Document doc = envelope();
        Element response = (Element) body(doc).appendChild(doc.createElementNS(NS, action + "Response"));
        Node set = response.appendChild(doc.createElementNS(NS, action + "Result"))
                .appendChild(doc.createElementNS(NS, "NewDataSet"));
        for (Map<String, Object> row : rows) {
            Node table = set.appendChild(doc.createElementNS(NS, "Table"));
            for (Map.Entry<String, Object> cell : row.entrySet()) {
                table.appendChild(doc.createElementNS(NS, cell.getKey())).setTextContent(String.valueOf(cell.getValue()));
            }
        }
        return bytes(doc);
    }

    private static byte[] fault(String message) {
        try {
            Document doc = envelope();
            Node fault = body(doc).appendChild(doc.createElementNS(ENV, "soap:Fault"));
            fault.appendChild(doc.createElement("faultcode")).setTextContent("soap:Client");
            fault.appendChild(doc.createElement("faultstring")).setTextContent(message);
            return bytes(doc);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Document envelope() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder().newDocument();
        doc.appendChild(doc.createElementNS(ENV, "soap:Envelope"))
                .appendChild(doc.createElementNS(ENV, "soap:Body"));
        return doc;
    }

    private static Node body(Document doc) {
        return doc.getDocumentElement().getFirstChild();
    }

    private static byte[] bytes(Document doc) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
        return out.toByteArray();
    }
}
