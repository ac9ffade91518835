package oms.mmc.fu.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一张灵符：type 为分类（从 1 起），id 为分类中的序号；fuId 为已请灵符的编号，
 * list 为同一张灵符已请到的各份。请、开光、加持的状态按位记录。
 */
public class LingFu implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    private static final int STATUS_MINETIA = 1;
    private static final int STATUS_KAIGUANG = 1 << 1;
    private static final int STATUS_JIACHI = 1 << 2;
    private static final int STATUS_FREE = 1 << 3;

    public static final int MASK_NEW = 1;
    public static final int MASK_HOT = 1 << 1;

    private int type;
    private int id;
    public String fuId;
    private int status;
    public int mask;

    public String fuName;
    public List<LingFu> list;
    public UserLabel userLabel;
    public int jiachiNumber;
    public long firstJiachiTime;
    public long firstBuyTime;
    public long firstKaiGuangTime;
    public long lastTime;
    public int fiveFuIndex;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFuId() {
        return fuId;
    }

    public void setFuId(String fuId) {
        this.fuId = fuId;
    }

    public boolean isMinetia() {
        return (status & STATUS_MINETIA) != 0;
    }

    public void setMinetia() {
        status |= STATUS_MINETIA;
    }

    public boolean isKaiguang() {
        return (status & STATUS_KAIGUANG) != 0;
    }

    public void setKaiguang() {
        status |= STATUS_KAIGUANG;
    }

    public boolean isJiachi() {
        return (status & STATUS_JIACHI) != 0;
    }

    public void setJiachi() {
        status |= STATUS_JIACHI;
    }

    public boolean isFree() {
        return (status & STATUS_FREE) != 0;
    }

    public void setFree() {
        status |= STATUS_FREE;
    }

    public boolean isNew() {
        return (mask & MASK_NEW) != 0;
    }

    public boolean getMaskHot() {
        return (mask & MASK_HOT) != 0;
    }

    private static final long DAY = 86400000L;

    /**
     * 灵符自最后一次请、开光或加持起一年内有效，每次加持再多 60 天；首次加持在请符后 60 天内的，
     * 开光前余下的 15 天与加持前余下的 45 天也计入。
     */
    public static float getInvalidDayFromToday(LingFu fu) {
        long last = fu.lastTime != 0 ? fu.lastTime : fu.firstBuyTime;
        long grace = 0;
        if (fu.isJiachi() && fu.firstJiachiTime - fu.firstBuyTime < 60 * DAY) {
            grace += Math.max(0, 15 * DAY - (fu.firstKaiGuangTime - fu.firstBuyTime));
            grace += Math.max(0, 45 * DAY - (fu.firstJiachiTime - fu.firstKaiGuangTime));
        }
        long end = last + 365 * DAY + fu.jiachiNumber * 60 * DAY + grace;
        return (end - System.currentTimeMillis()) / (float) DAY;
    }

    public static boolean isExpired(LingFu fu) {
        return getInvalidDayFromToday(fu) < 0;
    }

    /**
     * The type of a combined number, as FuLabelUtils.getAmuletId makes it (type × 100 + id).
     */
    public static int getType(int amuletId) {
        return amuletId / 100;
    }

    /**
     * The id of a combined number, as FuLabelUtils.getAmuletId makes it (type × 100 + id).
     */
    public static int getId(int amuletId) {
        return amuletId % 100;
    }

    /**
     * Back to the catalogue fu: no order, status, signer or times.
     */
    public void reset() {
        fuId = null;
        status = 0;
        list = null;
        userLabel = null;
        jiachiNumber = 0;
        firstJiachiTime = 0;
        firstBuyTime = 0;
        firstKaiGuangTime = 0;
        lastTime = 0;
    }

    @Override
    public LingFu clone() {
        try {
            return (LingFu) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return "LingFu [type=" + type + ", id=" + id + ", fuId=" + fuId + ", fuName=" + fuName + ", status=" + status + "]";
    }
}
