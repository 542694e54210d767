// Stand-in for kotlin.Result$Failure (R8 name G1.ResultFailure): the failed value a.Checks.createFailure returns.
package G1;

public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
