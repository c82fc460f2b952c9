/*
 * Plain mutable holder with two numbered booleans, five strings, one _syn flag and an int state.
 */
package ballerina.artemis;

public class Connection_isNotBlankStringFrame {
    public boolean _1;
    public String _2;
    public boolean _syn0;
    public String _3;
    public String _4;
    public String _5;
    public String _6;
    public boolean _7;
    public int state;
}
