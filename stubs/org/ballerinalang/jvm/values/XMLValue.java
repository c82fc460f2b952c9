/*
 * Stand-in for the host runtime's XMLValue: a well-formed XML item, kept as its text.
 */
package org.ballerinalang.jvm.values;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.xml.sax.InputSource;

public class XMLValue {

    private final String text;

    public XMLValue(String text) {
        try {
            DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(text)));
        } catch (Exception e) {
            throw new BLangRuntimeException("failed to parse xml: " + e.getMessage());
        }
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
