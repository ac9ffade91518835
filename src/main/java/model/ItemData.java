package model;

/**
 * 占位Item的数据，见 MultiTypeAdapter#registerPure
 */
public class ItemData {
}
