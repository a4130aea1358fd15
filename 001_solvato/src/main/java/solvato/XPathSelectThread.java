package solvato;

import org.jdom.Element;
import org.jdom.xpath.XPath;

/**
 * Evaluates a single-node XPath query into result[0]. The caller must wait for the thread to
 * finish before reading. An error is logged and leaves result[0] unchanged.
 */
final class XPathSelectThread
extends Thread {
    private Object[] result;
    private Element context;
    private String expression;

    XPathSelectThread(Object[] result, Element context, String expression) {
        this.result = result;
        this.context = context;
        this.expression = expression;
    }

    @Override
    public final void run() {
        try {
            this.result[0] = XPath.selectSingleNode(this.context, this.expression);
        }
        catch (Exception e) {
            AppLogger.logger.warning("Error! Elements: " + this.expression + " - Error-Msg: " + e.getMessage());
        }
    }
}
