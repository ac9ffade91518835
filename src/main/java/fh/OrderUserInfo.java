package fh;

/**
 * A person an order was asked for.
 */
public class OrderUserInfo {
}
