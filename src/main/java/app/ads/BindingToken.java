/*
 * Empty marker type with no fields or methods.
 */
package app.ads;

public class BindingToken {

}
