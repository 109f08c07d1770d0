// Stand-in for Oracle's XML parser: hands the parsing on to the JDK's javax.xml.parsers, default settings.
package oracle.xml.parser.v2;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class DOMParser {
    private Document document;

    public void parse(String url) throws Exception {
        document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(url);
    }

    public Document getDocument() {
        return document;
    }
}
