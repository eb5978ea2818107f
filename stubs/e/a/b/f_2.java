// Stand-in for the Branch SDK's BranchError.
package e.a.b;

public class f_2 {}
