/*
 * Passes its input on unchanged, cast to List. Non-list input throws ClassCastException.
 */
package app.billing;

import java.util.List;

import app.task.Task;

public class PurchaseListCaster implements Task.TaskFunction {

    public PurchaseListCaster(PurchaseCache cache) {

    }

    @Override
    public Object apply(Object o) {
        return (List) o;
    }
}
