package result;

/**
 * One item of a 解惑 order's answer (ResultData).
 */
public class ResultItem {
}
