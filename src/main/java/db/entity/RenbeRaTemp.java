/*
 * Plain data holder for one held-back reminder row. Its eighteen fields are set through one
 * constructor in field order and read or written through getters and setters. Each field has a
 * getter named after the field and a second getter with a readable name that returns the same
 * field, so the two names always agree and there is only one value to set. Every field is a boxed
 * type, so any of them may be null, and callers that unbox a value must check it first.
 */
package db.entity;

/**
 * A reminder held back while another app was in front (table richengtemp, see RenbeRaTempDao).
 * c_delay_time is the time it was saved; enableEdit and isBirth carry the sms and lixiang-festival flags.
 */
public class RenbeRaTemp {

    private String typeName;
    /**
     * id is an Integer; c_id is a separate String field, read by both getC_id and getCId.
     */
    private Integer id;
    private String c_id;
    private String c_title;
    private String c_text;
    /**
     * The Long fields c_c_time, c_s_time, c_e_time, c_a_time, c_a_time_last and c_delay_time are
     * read under readable names by getCreateTime, getStartTime, getEndTime, getAlertTime,
     * getLastAlertTime and getSaveTime.
     */
    private Long c_c_time;
    private Integer c_type;
    private Long c_s_time;
    private Long c_e_time;
    private Long c_a_time;
    private Long c_a_time_last;
    /**
     * c_a_type, c_r_type and c_r_tm_type are returned by getAlertType, getRepeatType and
     * getTimeType.
     */
    private Integer c_a_type;
    private Integer c_r_type;
    private Integer c_r_tm_type;
    private Integer c_status;
    private Long c_delay_time;
    private Boolean enableEdit;
    private Boolean isBirth;

    /**
     * Arguments follow the field order exactly and are stored as given, nulls included. Many
     * parameters share a type, so swapping two Longs or two Integers still compiles.
     */
    public RenbeRaTemp(String typeName, Integer id, String c_id, String c_title, String c_text, Long c_c_time,
                       Integer c_type, Long c_s_time, Long c_e_time, Long c_a_time, Long c_a_time_last,
                       Integer c_a_type, Integer c_r_type, Integer c_r_tm_type, Integer c_status,
                       Long c_delay_time, Boolean enableEdit, Boolean isBirth) {
        this.typeName = typeName;
        this.id = id;
        this.c_id = c_id;
        this.c_title = c_title;
        this.c_text = c_text;
        this.c_c_time = c_c_time;
        this.c_type = c_type;
        this.c_s_time = c_s_time;
        this.c_e_time = c_e_time;
        this.c_a_time = c_a_time;
        this.c_a_time_last = c_a_time_last;
        this.c_a_type = c_a_type;
        this.c_r_type = c_r_type;
        this.c_r_tm_type = c_r_tm_type;
        this.c_status = c_status;
        this.c_delay_time = c_delay_time;
        this.enableEdit = enableEdit;
        this.isBirth = isBirth;
    }

    /**
     * Getters named after the fields; the readable-name getters further down return the same
     * fields.
     */
    public String getTypeName() {
        return typeName;
    }

    public Integer getId() {
        return id;
    }

    public String getC_id() {
        return c_id;
    }

    public String getC_title() {
        return c_title;
    }

    public String getC_text() {
        return c_text;
    }

    public Long getC_c_time() {
        return c_c_time;
    }

    public Integer getC_type() {
        return c_type;
    }

    public Long getC_s_time() {
        return c_s_time;
    }

    public Long getC_e_time() {
        return c_e_time;
    }

    public Long getC_a_time() {
        return c_a_time;
    }

    public Long getC_a_time_last() {
        return c_a_time_last;
    }

    public Integer getC_a_type() {
        return c_a_type;
    }

    public Integer getC_r_type() {
        return c_r_type;
    }

    public Integer getC_r_tm_type() {
        return c_r_tm_type;
    }

    public Integer getC_status() {
        return c_status;
    }

    public Long getC_delay_time() {
        return c_delay_time;
    }

    public Boolean getEnableEdit() {
        return enableEdit;
    }

    public Boolean getIsBirth() {
        return isBirth;
    }

    /**
     * Setters exist only under the field names; setting c_title, for example, also changes what
     * getTitle returns.
     */
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public void setC_title(String c_title) {
        this.c_title = c_title;
    }

    public void setC_text(String c_text) {
        this.c_text = c_text;
    }

    public void setC_c_time(Long c_c_time) {
        this.c_c_time = c_c_time;
    }

    public void setC_type(Integer c_type) {
        this.c_type = c_type;
    }

    public void setC_s_time(Long c_s_time) {
        this.c_s_time = c_s_time;
    }

    public void setC_e_time(Long c_e_time) {
        this.c_e_time = c_e_time;
    }

    public void setC_a_time(Long c_a_time) {
        this.c_a_time = c_a_time;
    }

    public void setC_a_time_last(Long c_a_time_last) {
        this.c_a_time_last = c_a_time_last;
    }

    public void setC_a_type(Integer c_a_type) {
        this.c_a_type = c_a_type;
    }

    public void setC_r_type(Integer c_r_type) {
        this.c_r_type = c_r_type;
    }

    public void setC_r_tm_type(Integer c_r_tm_type) {
        this.c_r_tm_type = c_r_tm_type;
    }

    public void setC_status(Integer c_status) {
        this.c_status = c_status;
    }

    public void setC_delay_time(Long c_delay_time) {
        this.c_delay_time = c_delay_time;
    }

    public void setEnableEdit(Boolean enableEdit) {
        this.enableEdit = enableEdit;
    }

    public void setIsBirth(Boolean isBirth) {
        this.isBirth = isBirth;
    }

    /**
     * Readable-name getters: each one reads a field above and holds no state of its own.
     */
    public String getCId() {
        return c_id;
    }

    public String getTitle() {
        return c_title;
    }

    public String getContent() {
        return c_text;
    }

    public Long getCreateTime() {
        return c_c_time;
    }

    public Integer getType() {
        return c_type;
    }

    public Long getStartTime() {
        return c_s_time;
    }

    public Long getEndTime() {
        return c_e_time;
    }

    public Long getAlertTime() {
        return c_a_time;
    }

    public Long getLastAlertTime() {
        return c_a_time_last;
    }

    public Integer getAlertType() {
        return c_a_type;
    }

    public Integer getRepeatType() {
        return c_r_type;
    }

    /**
     * Reads c_r_tm_type, not c_type; c_type is what getType returns.
     */
    public Integer getTimeType() {
        return c_r_tm_type;
    }

    public Integer getStatus() {
        return c_status;
    }

    public Long getSaveTime() {
        return c_delay_time;
    }

    /**
     * Boolean rather than boolean, so this is null when the flag was never given.
     */
    public Boolean getIsSms() {
        return enableEdit;
    }

    public Boolean getIsLixiangJieri() {
        return isBirth;
    }
}
