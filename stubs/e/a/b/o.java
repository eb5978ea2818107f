// Stand-in for the Branch SDK's event property keys.
package e.a.b;

public enum o {
    TransactionID("transaction_id"), Description("description"), Revenue("revenue"), Currency("currency");

    public final String b;

    o(String b) { this.b = b; }
}
