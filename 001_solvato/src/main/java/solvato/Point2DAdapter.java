/*
 * Converts points to and from comma-separated text for JAXB. Marshal joins x and y as doubles with
 * a comma, and unmarshal hands the text to a parser that rebuilds a Point2D.Double.
 */
package solvato;

import java.awt.geom.Point2D;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public final class Point2DAdapter extends XmlAdapter<String, Point2D> {




    @Override
    public final String marshal(Point2D rawValue) {
        // Convert Java type to storage type
        Point2D point = rawValue;

        if (point == null)
            return null;
        else
            return point.getX() + "," + point.getY();
    }

    @Override
    public final Point2D unmarshal(String storedValue) {
        // Convert Stored type to Java type
        return parsePoint(storedValue);
    }

    private static String formatPoint(Point2D point) {

        if (point == null)
            return null;
        else
            return point.getX() + "," + point.getY();
    }

    private static Point2D parsePoint(String text) {

        Point2D point = new Point2D.Double(0, 0);

        // Example: "3.0,4.5" splits into two tokens and yields (3.0, 4.5), while "3.0" gives one
        // token and yields null. Tokens past the second are ignored, and a non-numeric token also
        // yields null.
        String[] tokens = text.split(",");

        if (tokens.length >= 2) {
            try {
                point.setLocation(Double.valueOf(tokens[0]),
                        Double.valueOf(tokens[1]));
                return point;
            } catch (NumberFormatException e) {
                return null;
            }
        } else
            return null;
    }
}
