// Stand-in for retrofit2.Response as library case 3 of MultiTaskRunnable names it (y2.Response).
package y2;

public class Response {
}
