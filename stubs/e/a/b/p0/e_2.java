// Stand-in for the Branch SDK's currency type.
package e.a.b.p0;

public enum e_2 { USD, EUR, GBP, CNY, JPY, KRW, INR, RUB, BRL, CAD, AUD, HKD, TWD, CHF }
