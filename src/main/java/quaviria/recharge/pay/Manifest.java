/*
 * Holds the custom C2D_MESSAGE permission name for this package.
 */
package quaviria.recharge.pay;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "quaviria.recharge.pay.permission.C2D_MESSAGE";
    }
}
