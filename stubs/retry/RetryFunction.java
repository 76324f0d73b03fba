// Stands in for the datatransport runtime's retry step (the function a retried request goes
// through): one input in, one result out.
package retry;

public interface RetryFunction {
    Object apply(Object input);
}
