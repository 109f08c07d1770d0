/*
 * Finds the DBConnect text that sits beside a BaseName element whose text equals a given schema
 * name, walking an XML file along the fixed path /SchemaConfig/SchemaConfigData/BaseName. The
 * constructor splits that path into parsedElements, and performXPathQuery parses the file and
 * hands the document to queryNode. queryNode recurses down elements whose names match the next
 * path segment, with elementIndex tracking the depth. When a BaseName text equals the schema name,
 * matchedFlag is set and the walk jumps to the element holding BaseName to read its DBConnect
 * children, storing the trimmed text in result.
 */
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.xml.parser.v2.DOMParser;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DOMXPathQuery {
	/**
	 * Holds the file path with "file:" prepended by getURIFromFile.
	 */
	private  String URIfile = "" ;  // the baseURI
	private String matchElement = ""; // the schema name to match
	private String elementPath = ""; // the elementPath for which you want content
	private  String result ;          // the result from the query
	/**
	 * Path segments in order; for the fixed path these are SchemaConfig, SchemaConfigData and
	 * BaseName, so BaseName is matched only when elementIndex is 2.
	 */
	private Vector parsedElements;

	private StringTokenizer pathTokenizer;
    /**
     * Index into parsedElements of the segment expected at the current depth; it is raised before
     * descending into a matching child and lowered after each element visit while above zero.
     */
    private int elementIndex = 0;
    private int elementCount = 0;
    /**
     * Set once BaseName is entered, so elements are not followed as path steps again until the
     * index steps back.
     */
    private boolean lastElementReached = false;
    /**
     * Set when a visited text equals matchElement; it makes the next element visit scan for
     * DBConnect children, and it is cleared after that scan.
     */
    private boolean matchedFlag = false;
    /**
     * Marks that DBConnect children are being visited, so the text node reached next is taken as
     * the result.
     */
    private boolean foundDBConnect = false;

    private String getURIFromFile(String file) {
    		return new StringBuffer("file:").append(file).toString();
    }
    public DOMXPathQuery(String uri, String schemaName) {
        URIfile = getURIFromFile(uri);
        matchElement = schemaName;
        // hardcoded : as its a specific case when we query for the DB Connect String
        elementPath = "/SchemaConfig/SchemaConfigData/BaseName";
        result = null;
        parsedElements = new Vector();
        pathTokenizer = new StringTokenizer(elementPath, "/");
        elementCount = pathTokenizer.countTokens();

        while(pathTokenizer.hasMoreTokens()) {
            parsedElements.addElement(pathTokenizer.nextToken());
        }
    }


    public void queryNode(Node node) {
        switch (node.getNodeType() ) {
            case Node.ELEMENT_NODE:
            {
                String name = node.getNodeName();

                if(matchedFlag) {
                    NodeList  children = node.getChildNodes();
                    if (children != null) {
                        for (int i=0;i<children.getLength(); i++) {
                        	Node temp = (children.item(i));
                        	if(temp.getNodeName().equalsIgnoreCase("DBConnect")) {
                        		NodeList children2 = temp.getChildNodes();
		                        if (children2 != null) {
           			   		       	for (int j=0;j<children2.getLength(); j++) {
           	           	           	foundDBConnect = true;
           	           	           		Node temp1 = (children2.item(j));
           	           	           		if(temp1.getNodeName().equalsIgnoreCase("#cdata-section") ||temp1.getNodeName().equalsIgnoreCase("#text")) {
				   	                        		queryNode(children2.item(j));
						                      }
              			   	    }
	                        }
                        }
                    	}
                    }
                    matchedFlag = false;
                }

                if(parsedElements.lastElement().equals(name) && elementIndex == elementCount - 1 ) {
                    lastElementReached = true;
                    NodeList  children = node.getChildNodes();
                    if (children != null) {
                        for (int i=0;i<children.getLength(); i++) {
                        	Node temp = (children.item(i));
                        	if(temp.getNodeName().equalsIgnoreCase("#cdata-section") ||temp.getNodeName().equalsIgnoreCase("#text")) {
            		        		queryNode(children.item(i));
                        	}
                    	}
                    }
                }
                else if(name.equals(parsedElements.elementAt(elementIndex))  && !lastElementReached) {
                    NodeList  children = node.getChildNodes();
                    if (children != null) {
                        for (int i=0;i<children.getLength(); i++) {
                            if((children.item(i)).getNodeName().equals(parsedElements.elementAt(elementIndex+1))){
                                elementIndex++;
    				               queryNode (children.item(i));
                            }
                        }
                    }

                }
                if(elementIndex >0) {
                    elementIndex--;
                    lastElementReached = false;
                }
                break;
            }
            case Node.TEXT_NODE:
            case Node.CDATA_SECTION_NODE:
            {
                String value;
                value = node.getNodeValue();
                // The whole text value is compared ignoring case but without trimming, so "DCM"
                // matches schema "dcm" while " dcm" does not. The grandparent of a text under
                // BaseName is the element holding both BaseName and DBConnect.
                if (value.equalsIgnoreCase(matchElement) && !matchedFlag) {
                    matchedFlag = true;
                    queryNode(node.getParentNode().getParentNode());
                }
                // Example: with <SchemaConfigData><BaseName>dcm</BaseName><DBConnect> conn
                // </DBConnect></SchemaConfigData> and schema dcm, the DBConnect text is visited
                // inside the matched call and result becomes "conn".
                if (foundDBConnect && matchedFlag) {
                    result = node.getNodeValue().trim();
                    foundDBConnect = false;
                }
                break;
            }
            case Node.DOCUMENT_NODE:
            {
               Document doc;
               doc = (Document) node;
               // The walk starts only when the root element is SchemaConfig; otherwise result
               // stays null.
               if (doc.getDocumentElement().getNodeName().equals(parsedElements.elementAt(elementIndex)) ) {
                   queryNode (doc.getDocumentElement());
               }
               break;
            }
        }
    }
    public String performXPathQuery() {
		//DOM XPath query
		DOMParser parser = new DOMParser();
		try {
			parser.parse(URIfile);
			queryNode (parser.getDocument ());
		} catch (Exception e) {
		 System.out.println(new StringBuffer("Error in parsing: ").append(e.getMessage()).toString());
		}
		return result;
	}

}
