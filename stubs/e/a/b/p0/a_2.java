// Stand-in for the Branch SDK's standard event names.
package e.a.b.p0;

public enum a_2 { START_TRIAL, PURCHASE }
