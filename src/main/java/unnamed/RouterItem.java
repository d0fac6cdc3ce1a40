/*
 * Keeps brand, model, user name and password in final fields set once; the constructor checks none
 * of them, so any may be null or empty.
 */
package unnamed;

/**
 * One router's factory login.
 */
public class RouterItem {

    public final String brand;
    public final String model;
    public final String userName;
    public final String password;

    public RouterItem(String brand, String model, String userName, String password) {
        this.brand = brand;
        this.model = model;
        this.userName = userName;
        this.password = password;
    }
}
