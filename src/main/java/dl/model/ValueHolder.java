/*
 * Mutable holder for one String value, which stays null until setValue is called.
 */
package dl.model;

 public class ValueHolder {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
