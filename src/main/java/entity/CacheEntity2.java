/*
 * Plain bean with an empty constructor and a full one; its accessor names keep the column style of
 * _id and up_time as they stand.
 */
package entity;

/**
 * One row of the dycache table: a text cached under a key, with the time it was saved.
 */
public class CacheEntity2 {

    /**
     * Boxed, so it can be null, unlike up_time, which defaults to 0.
     */
    private Long _id;
    private String key;
    private String data;
    private long up_time;

    public CacheEntity2() {
    }

    /**
     * Sets all four fields in one call, in the order they are declared.
     */
    public CacheEntity2(Long _id, String key, String data, long up_time) {
        this._id = _id;
        this.key = key;
        this.data = data;
        this.up_time = up_time;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getUp_time() {
        return up_time;
    }

    public void setUp_time(long up_time) {
        this.up_time = up_time;
    }
}
