package com.music.channel.utils;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Read-only view of a DOM tree for chained look-ups such as root.get("Event").get("InstanceID")
 * .attr("val"). A node stands for all same-named children found by one get; attr and value read
 * the first of them. A name that is not there gives an empty node, whose attr and value are null,
 * so a chain never needs null checks. Names are compared as written, prefix included ("mi:Transport").
 */
public class XmlNode {
    private final ArrayList<Node> nodes;

    private XmlNode(ArrayList<Node> nodes) {
        this.nodes = nodes;
    }

    /**
     * Wraps the document itself; get("root") then gives its document element. A null document
     * gives null.
     */
    public static XmlNode parse(Document document) {
        if (document == null) {
            return null;
        }
        ArrayList<Node> list = new ArrayList<Node>();
        list.add(document);
        return new XmlNode(list);
    }

    /** The child elements named name of the first node of this one. */
    public XmlNode get(String name) {
        ArrayList<Node> children = new ArrayList<Node>();
        if (!nodes.isEmpty() && name != null) {
            NodeList list = nodes.get(0).getChildNodes();
            for (int i = 0; i < list.getLength(); i++) {
                Node child = list.item(i);
                if (child.getNodeType() == Node.ELEMENT_NODE && name.equals(child.getNodeName())) {
                    children.add(child);
                }
            }
        }
        return new XmlNode(children);
    }

    /** Each node of this one on its own, in document order. */
    public ArrayList<XmlNode> getGroup() {
        ArrayList<XmlNode> group = new ArrayList<XmlNode>();
        for (Node node : nodes) {
            ArrayList<Node> one = new ArrayList<Node>();
            one.add(node);
            group.add(new XmlNode(one));
        }
        return group;
    }

    /** The attribute of the first node, or null when it or the node is missing. */
    public String attr(String name) {
        if (nodes.isEmpty() || !(nodes.get(0) instanceof Element)) {
            return null;
        }
        Element element = (Element) nodes.get(0);
        return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }

    /** The text of the first node, or null for an empty node. */
    public String value() {
        if (nodes.isEmpty()) {
            return null;
        }
        return nodes.get(0).getTextContent();
    }
}
