/*
 * Builds a person's purchase entitlements from their stored payment orders and answers yes/no
 * queries about them. The constructor reads each order recorded for the person's fingerprint.
 * New-style orders are matched by item type against the product-name tables. Legacy orders are
 * parsed from month ranges, year arrays or numeric flag values. Results go into a ragged boolean
 * grid, a two-row month grid, per-year and per-category flags, and a map of purchase-year strings.
 * Legacy numeric flags are OR-ed into one bit set and decoded into grid cells only after every
 * order is read, so the queries see the orders as of construction.
 */
package app.fortune;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.pay.BaZiPayHelper;
import app.sdk.OnlineParams;
import order.PayOrderRecorder;

import java.util.List;
import java.util.Map;

import com.velviria.alg.lunar.Lunar;
import oms.mmc.order.OrderMap;
import oms.mmc.user.PersonMap;

public class OrderPrivileges {

    /**
     * Category keys compared by hasCategory; each selects one of the eight per-year video flags
     * for the year given by currentYear.
     */
    public final String keyCaiyun = "caiyun";
    public final String keyGuiren = "guiren";
    public final String keyTaohua = "taohua";
    public final String keyPocai = "pocai";
    public final String keyWeiji = "weiji";
    public final String keyRenmai = "renmai";
    public final String keyXueguang = "xueguang";
    public final String keyGongming = "gongming";

    /**
     * Year flags set by year products, combo packages or legacy year arrays, and read by
     * hasYearPurchase for 2017, 2018 and 2019.
     */
    private boolean has2017;
    private boolean has2018;
    private boolean has2019;
    /**
     * Set by grantPackageD/E or by the matching products, which also record the order's
     * buyliunian_time in orderValues.
     */
    private boolean hasRangeA;
    private boolean hasRangeB;

    /**
     * Video category flags for orders whose video_year is exactly 2022.
     */
    private boolean has2022Taohua;
    private boolean has2022Guiren;
    private boolean has2022Caiyun;
    private boolean has2022Pocai;
    private boolean has2022Weiji;
    private boolean has2022Renmai;
    private boolean has2022Xueguang;
    private boolean has2022Gongming;

    /**
     * Video category flags for orders whose video_year is 2021 or absent, since a missing value
     * reads as -1 and is treated like 2021.
     */
    private boolean has2021Caiyun;
    private boolean has2021Taohua;
    private boolean has2021Guiren;
    private boolean has2021Pocai;
    private boolean has2021Weiji;
    private boolean has2021Renmai;
    private boolean has2021Xueguang;
    private boolean has2021Gongming;

    /**
     * Ragged grid with row lengths 2, 4, 1, 1, 1, 1; rows 0 and 1 hold sub-items that are queried
     * one by one and combined by hasPackage0 and hasPackage1All, and the other rows hold a single
     * cell each, so every write must keep to these lengths.
     */
    private boolean[][] privilegeGrid = {
            {false, false},
            {false, false, false, false},
            {false},
            {false},
            {false},
            {false},
    };
    /**
     * Created lazily as [2][12]: row is the year offset from a base year, column is month minus
     * one; it stays null when no monthly purchase exists, and the queries check for null.
     */
    private boolean[][] monthGrid;
    private boolean anyPurchased;
    /**
     * Accumulates legacy numeric flags through addFlags; it is decoded nibble by nibble into grid
     * cells only at the end of the constructor.
     */
    private long flagBits;
    /**
     * Gates the end-of-constructor decode of flagBits, so flag bits count only when at least one
     * legacy order was seen.
     */
    private boolean hasLegacyOrder;
    /**
     * Static and mutable, and shared by all instances; it picks which year's video flags
     * hasCategory consults, and only 2021 and 2022 have branches, so any other value makes every
     * category false.
     */
    public static int currentYear = 2022;
    /**
     * Maps item type to the order's buyliunian_time; a later order with the same item type
     * overwrites the earlier value, and hasYearPurchase scans these values for years other than
     * 2017 to 2019.
     */
    private ArrayMap<String, String> orderValues = new ArrayMap<>();
    private final String freeConfig;

    public OrderPrivileges(Context context, PersonMap personMap) {
        this.anyPurchased = false;
        this.flagBits = 0L;
        this.hasLegacyOrder = false;
        // Online parameter string, with a JSON default giving 1 or 0 per category key.
        this.freeConfig = OnlineParams.getInstance().getParamLegacy(context, "video_xianshi_free", "{ \"caiyun\": 1, \"guiren\": 0, \"taohua\": 1, \"pocai\": 1, \"weiji\": 1, \"renmai\": 1, \"xueguang\": 1, \"gongming\": 1 }");
        // With a null person no orders are read, so every flag stays false and monthGrid stays
        // null.
        if (personMap != null) {
            List<OrderMap> orderMaps = PayOrderRecorder.getOrders(context, personMap.getFingerPrint2());
            this.orderValues.clear();

            for (OrderMap orderMap : orderMaps) {
                // Orders without order_new_flag default to false and go down the legacy path.
                boolean newOrder = orderMap.getBoolean("order_new_flag", false);
                // Defaults to -1 when absent; the video branches treat -1 the same as 2021.
                int videoYear = orderMap.getInt("video_year", -1);
                String liuNianTime = orderMap.getString("buyliunian_time");
                orderMap.getString("buyliuyue_time");
                if (newOrder) {
                    String itemType = orderMap.getString("order_buy_item_type");
                    // A null or empty item type leaves the order ignored entirely; legacy handling
                    // applies only when order_new_flag is false.
                    if (itemType != null && !itemType.isEmpty()) {
                        // First-match chain, so branch order decides the result: if two table
                        // entries hold the same string, only the earlier branch runs. The five
                        // combo packages each grant one year or range flag plus every grid cell.
                        if (itemType.equals(BaZiPayHelper.comboProductNames[0])) {
                            this.grantPackageA();
                        } else if (itemType.equals(BaZiPayHelper.comboProductNames[4])) {
                            this.grantPackageB();
                        } else if (itemType.equals(BaZiPayHelper.comboProductNames[6])) {
                            this.grantPackageC();
                        } else if (itemType.equals(BaZiPayHelper.comboProductNames[7])) {
                            this.grantPackageD();
                        } else if (itemType.equals(BaZiPayHelper.comboProductNames[10])) {
                            this.grantPackageE();
                        } else if (itemType.equals(BaZiPayHelper.comboProductNames[1])) {
                            // Grants rows 0 to 3 in full but leaves rows 4 and 5 and anyPurchased
                            // untouched.
                            this.privilegeGrid[0][0] = true;
                            this.privilegeGrid[0][1] = true;
                            this.privilegeGrid[1][0] = true;
                            this.privilegeGrid[1][1] = true;
                            this.privilegeGrid[1][2] = true;
                            this.privilegeGrid[1][3] = true;
                            this.privilegeGrid[2][0] = true;
                            this.privilegeGrid[3][0] = true;
                        } else if (itemType.equals(BaZiPayHelper.comboProductNames[2])) {
                            // Grants the single-cell rows 4 and 5 only, without setting
                            // anyPurchased.
                            this.privilegeGrid[4][0] = true;
                            this.privilegeGrid[5][0] = true;
                        } else if (itemType.equals(BaZiPayHelper.comboProductNames[3])) {
                            // Combo year products set the year flag and also mark anyPurchased,
                            // unlike the single fortune year products further down.
                            this.has2017 = true;
                            this.anyPurchased = true;
                        } else if (itemType.equals(BaZiPayHelper.comboProductNames[5])) {
                            this.has2018 = true;
                            this.anyPurchased = true;
                        } else if (itemType.equals(BaZiPayHelper.comboProductNames[7])) {
                            this.has2019 = true;
                            this.anyPurchased = true;
                        } else if (itemType.equals(BaZiPayHelper.comboProductNames[9])) {
                            // The purchase-year string is stored so hasYearPurchase can match it
                            // against a requested year.
                            this.orderValues.put(itemType, liuNianTime);
                            this.hasRangeA = true;
                            this.anyPurchased = true;
                        } else if (itemType.equals(BaZiPayHelper.comboProductNames[11])) {
                            this.orderValues.put(itemType, liuNianTime);
                            this.hasRangeB = true;
                            this.anyPurchased = true;
                        } else if (itemType.equals(BaZiPayHelper.featureGroupNames[0][0])) {
                            this.privilegeGrid[0][0] = true;
                            this.privilegeGrid[0][1] = true;
                        } else if (itemType.equals(BaZiPayHelper.featureGroupNames[0][1])) {
                            this.privilegeGrid[0][0] = true;
                        } else if (itemType.equals(BaZiPayHelper.featureGroupNames[0][2])) {
                            this.privilegeGrid[0][1] = true;
                        } else if (itemType.equals(BaZiPayHelper.featureGroupNames[1][0])) {
                            this.privilegeGrid[1][0] = true;
                            this.privilegeGrid[1][1] = true;
                            this.privilegeGrid[1][2] = true;
                            this.privilegeGrid[1][3] = true;
                        } else if (itemType.equals(BaZiPayHelper.featureGroupNames[1][1])) {
                            this.privilegeGrid[1][0] = true;
                        } else if (itemType.equals(BaZiPayHelper.featureGroupNames[1][2])) {
                            this.privilegeGrid[1][1] = true;
                        } else if (itemType.equals(BaZiPayHelper.featureGroupNames[1][3])) {
                            this.privilegeGrid[1][2] = true;
                        } else if (itemType.equals(BaZiPayHelper.featureGroupNames[1][4])) {
                            this.privilegeGrid[1][3] = true;
                        } else if (itemType.equals(BaZiPayHelper.featureGroupNames[2][0])) {
                            this.privilegeGrid[2][0] = true;
                        } else if (itemType.equals(BaZiPayHelper.featureGroupNames[3][0])) {
                            this.privilegeGrid[3][0] = true;
                        } else if (itemType.equals(BaZiPayHelper.featureGroupNames[4][0])) {
                            this.privilegeGrid[4][0] = true;
                        } else if (itemType.equals(BaZiPayHelper.featureGroupNames[5][0])) {
                            this.privilegeGrid[5][0] = true;
                        } else if (itemType.equals(BaZiPayHelper.featureGroupNames[6][0])) {
                            // This feature group only sets anyPurchased, with no grid cell.
                            this.anyPurchased = true;
                        } else if (itemType.equals(BaZiPayHelper.fortuneProductNames[2])) {
                            // Single fortune year products set the year flag without setting
                            // anyPurchased.
                            this.has2017 = true;
                        } else if (itemType.equals(BaZiPayHelper.fortuneProductNames[3])) {
                            this.has2018 = true;
                        } else if (itemType.equals(BaZiPayHelper.fortuneProductNames[4])) {
                            this.has2019 = true;
                        } else if (itemType.equals(BaZiPayHelper.fortuneProductNames[5])) {
                            this.orderValues.put(itemType, liuNianTime);
                            this.hasRangeA = true;
                        } else if (itemType.equals(BaZiPayHelper.fortuneProductNames[6])) {
                            this.orderValues.put(itemType, liuNianTime);
                            this.hasRangeB = true;
                        } else if (itemType.equals(BaZiPayHelper.fortuneProductNames[7])) {
                            // Records only the purchase-year string; no flag is set, so only
                            // hasYearPurchase reflects it.
                            this.orderValues.put(itemType, liuNianTime);
                        } else if (itemType.equals(BaZiPayHelper.fortuneProductNames[0]) || itemType.equals(BaZiPayHelper.fortuneProductNames[1])) {
                            if (this.monthGrid == null) {
                                this.monthGrid = new boolean[2][12];
                            }

                            String liuyuetime = orderMap.getString("buyliuyue_time");
                            if (liuyuetime != null && !liuyuetime.isEmpty()) {
                                // The splits expect "YEAR-MONTH" or "YEAR-START~END"; for example
                                // "2023-3~5" with lunar year 2023 marks row 0, columns 2, 3 and 4.
                                String[] split = liuyuetime.split("[-]");

                                int year;
                                try {
                                    year = Integer.parseInt(split[0]);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    year = 0;
                                }

                                int lunarYear = Lunar.getInstance().getLunarYear();
                                // Only the current lunar year and the next one are accepted,
                                // giving row 0 or row 1 of monthGrid.
                                if (year >= lunarYear && year <= lunarYear + 1) {
                                    String monthString = split[1];
                                    if (monthString != null && !monthString.isEmpty()) {
                                        String[] range = monthString.split("[~]");
                                        int startMonth;
                                        int endMonth;
                                        if (range.length >= 2) {
                                            startMonth = Integer.parseInt(range[0]);
                                            endMonth = Integer.parseInt(range[1]);
                                        } else {
                                            startMonth = Integer.parseInt(split[1]);
                                            endMonth = Integer.parseInt(split[1]);
                                        }

                                        // Months above 12 wrap by one year, so month 14 becomes 2.
                                        if (startMonth > 12) {
                                            startMonth -= 12;
                                        }

                                        if (endMonth > 12) {
                                            endMonth -= 12;
                                        }

                                        // Marks endMonth - startMonth + 1 cells starting at
                                        // startMonth - 1; when the wrapped end falls below the
                                        // start, the count is zero or negative and no month is
                                        // marked.
                                        for (int i = 0; i < endMonth - startMonth + 1; ++i) {
                                            this.monthGrid[year - lunarYear][startMonth + i - 1] = true;
                                        }
                                    }
                                }
                            }
                        } else if (itemType.equals(BaZiPayHelper.videoProductNames[0])) {
                            // Video bundle: 2022 sets all eight 2022 flags, 2021 or a missing year
                            // sets all eight 2021 flags, and any other year sets nothing.
                            if (videoYear == 2022) {
                                this.has2022Caiyun = true;
                                this.has2022Taohua = true;
                                this.has2022Guiren = true;
                                this.has2022Pocai = true;
                                this.has2022Weiji = true;
                                this.has2022Renmai = true;
                                this.has2022Xueguang = true;
                                this.has2022Gongming = true;
                            } else if (videoYear == 2021 || videoYear == -1) {
                                this.has2021Caiyun = true;
                                this.has2021Taohua = true;
                                this.has2021Guiren = true;
                                this.has2021Pocai = true;
                                this.has2021Weiji = true;
                                this.has2021Renmai = true;
                                this.has2021Xueguang = true;
                                this.has2021Gongming = true;
                            }
                        } else if (itemType.equals(BaZiPayHelper.videoProductNames[1])) {
                            // Each single-category video product follows the same year rule as the
                            // bundle but sets just one category.
                            if (videoYear == 2022) {
                                this.has2022Caiyun = true;
                            } else if (videoYear == 2021 || videoYear == -1) {
                                this.has2021Caiyun = true;
                            }
                        } else if (itemType.equals(BaZiPayHelper.videoProductNames[2])) {
                            if (videoYear == 2022) {
                                this.has2022Taohua = true;
                            } else if (videoYear == 2021 || videoYear == -1) {
                                this.has2021Taohua = true;
                            }
                        } else if (itemType.equals(BaZiPayHelper.videoProductNames[3])) {
                            if (videoYear == 2022) {
                                this.has2022Guiren = true;
                            } else if (videoYear == 2021 || videoYear == -1) {
                                this.has2021Guiren = true;
                            }
                        } else if (itemType.equals(BaZiPayHelper.videoProductNames[4])) {
                            if (videoYear == 2022) {
                                this.has2022Pocai = true;
                            } else if (videoYear == 2021 || videoYear == -1) {
                                this.has2021Pocai = true;
                            }
                        } else if (itemType.equals(BaZiPayHelper.videoProductNames[5])) {
                            if (videoYear == 2022) {
                                this.has2022Weiji = true;
                            } else if (videoYear == 2021 || videoYear == -1) {
                                this.has2021Weiji = true;
                            }
                        } else if (itemType.equals(BaZiPayHelper.videoProductNames[6])) {
                            if (videoYear == 2022) {
                                this.has2022Renmai = true;
                            } else if (videoYear == 2021 || videoYear == -1) {
                                this.has2021Renmai = true;
                            }
                        } else if (itemType.equals(BaZiPayHelper.videoProductNames[7])) {
                            if (videoYear == 2022) {
                                this.has2022Xueguang = true;
                            } else if (videoYear == 2021 || videoYear == -1) {
                                this.has2021Xueguang = true;
                            }
                        } else if (itemType.equals(BaZiPayHelper.videoProductNames[8])) {
                            if (videoYear == 2022) {
                                this.has2022Gongming = true;
                            } else if (videoYear == 2021 || videoYear == -1) {
                                this.has2021Gongming = true;
                            }
                        }
                    }
                } else {
                    // Legacy orders try three month-range keys in turn and use the first non-empty
                    // one; if none is set, they fall back to a year array, then to a numeric flag
                    // value.
                    this.hasLegacyOrder = true;
                    String monthString = orderMap.getString("order_buy_item_liuyue");
                    if (!TextUtils.isEmpty(monthString)) {
                        // applyMonthRange accepts only 2017 and 2018 as years.
                        this.applyMonthRange(orderMap, "order_buy_item_liuyue");
                    } else {
                        monthString = orderMap.getString("order_buy_item_threemonths_liuyue");
                        if (!TextUtils.isEmpty(monthString)) {
                            this.applyMonthRange(orderMap, "order_buy_item_threemonths_liuyue");
                        } else {
                            monthString = orderMap.getString("order_buy_item_allmonths_liuyue");
                            if (!TextUtils.isEmpty(monthString)) {
                                this.applyMonthRange(orderMap, "order_buy_item_allmonths_liuyue");
                            } else {
                                // Only 2017 and 2018 are recognised in legacy year arrays; other
                                // values are skipped.
                                int[] years = orderMap.getIntArray("order_buy_item_liunian");
                                if (years != null) {
                                    for (int yearVal : years) {
                                        if (yearVal == 2017) {
                                            this.has2017 = true;
                                        } else if (yearVal == 2018) {
                                            this.has2018 = true;
                                        }
                                    }
                                } else {
                                    // Starts at zero, so an order with no order_buy_item stays
                                    // zero; a non-numeric string makes Long.valueOf throw, and the
                                    // exception is not caught here.
                                    Long legacyFlags = 0L;
                                    String packageFlag = orderMap.getString("order_buy_item");
                                    if (packageFlag != null) {
                                        legacyFlags = Long.valueOf(packageFlag);
                                    }

                                    // Two specific values grant rows 0 to 3 at once; being
                                    // non-zero, they are also OR-ed into flagBits by the else
                                    // branch below.
                                    if (legacyFlags.longValue() == 269553920L || legacyFlags.longValue() == 16847104L) {
                                        this.privilegeGrid[0][0] = true;
                                        this.privilegeGrid[0][1] = true;
                                        this.privilegeGrid[1][0] = true;
                                        this.privilegeGrid[1][1] = true;
                                        this.privilegeGrid[1][2] = true;
                                        this.privilegeGrid[1][3] = true;
                                        this.privilegeGrid[2][0] = true;
                                        this.privilegeGrid[3][0] = true;
                                    }

                                    // A zero flag falls back to the order_buy_item_array_quanpan
                                    // field, where one specific value grants package A; other
                                    // values from that field are not added to flagBits.
                                    if (legacyFlags.longValue() == 0L) {
                                        String arrayFlag = orderMap.getString("order_buy_item_array_quanpan");
                                        if (arrayFlag != null) {
                                            legacyFlags = Long.valueOf(arrayFlag);
                                        }

                                        if (legacyFlags.longValue() == 73282949384L) {
                                            this.grantPackageA();
                                        }
                                    } else {
                                        // Non-zero flags are merged into flagBits and decoded only
                                        // after the loop, once every order has contributed.
                                        this.addFlags(legacyFlags);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Legacy orders: derive privileges from the accumulated flag bits
        if (this.hasLegacyOrder) {
            // Each mask tests one hex nibble of flagBits, and only cells still false are filled,
            // so grants from new orders are never cleared; for example flagBits 0x300 grants row
            // 2.
            if (!this.privilegeGrid[2][0]) {
                this.privilegeGrid[2][0] = (this.flagBits & 0xf00L) != 0L;
            }

            if (!this.privilegeGrid[3][0]) {
                this.privilegeGrid[3][0] = (this.flagBits & 0xf000L) != 0L;
            }

            // Nibble 0xf0000 grants the whole of row 1, but the gate checks only [1][0], so an
            // earlier single grant of that cell blocks the row-wide grant.
            if (!this.privilegeGrid[1][0]) {
                boolean granted = (this.flagBits & 0xf0000L) != 0L;
                this.privilegeGrid[1][0] = granted;
                this.privilegeGrid[1][1] = granted;
                this.privilegeGrid[1][2] = granted;
                this.privilegeGrid[1][3] = granted;
            }

            // Row 0 is granted from the top nibble of the low 32 bits, with the same gate on only
            // its first cell.
            if (!this.privilegeGrid[0][0]) {
                boolean granted = (this.flagBits & 0xf0000000L) != 0L;
                this.privilegeGrid[0][0] = granted;
                this.privilegeGrid[0][1] = granted;
            }

            if (!this.privilegeGrid[5][0]) {
                // Row 5 comes from bits 36 to 39; row 4 has no mask and can come only from new
                // orders or grantAll.
                this.privilegeGrid[5][0] = (this.flagBits & 0xf000000000L) != 0L;
            }

            if (!this.anyPurchased) {
                // anyPurchased comes from bits 32 to 35 when nothing else has set it.
                this.anyPurchased = (this.flagBits & 0xf00000000L) != 0L;
            }
        }
    }

    /**
     * Parses "YEAR-MONTH" or "YEAR-START~END" from a legacy key; the year must be 2017 or 2018,
     * giving row 0 or 1, and unlike the new-order path, months above 12 are not wrapped. For
     * example "2018-4~6" marks row 1, columns 3 to 5. The caller has already checked that the
     * value is non-empty.
     */
    private void applyMonthRange(OrderMap orderMap, String key) {
        if (this.monthGrid == null) {
            this.monthGrid = new boolean[2][12];
        }

        String tempRange = orderMap.getString(key);
        String[] split = tempRange.split("[-]");

        int year;
        try {
            year = Integer.parseInt(split[0]);
        } catch (Exception e) {
            e.printStackTrace();
            year = 0;
        }

        if (year >= 2017 && year <= 2018) {
            split = split[1].split("[~]");
            int endMonth;
            int startMonth;
            if (split.length >= 2) {
                startMonth = Integer.parseInt(split[0]);
                endMonth = Integer.parseInt(split[1]);
            } else {
                startMonth = Integer.parseInt(split[0]);
                endMonth = Integer.parseInt(split[0]);
            }

            for (int i = 0; i < endMonth - startMonth + 1; ++i) {
                this.monthGrid[year - 2017][startMonth + i - 1] = true;
            }

        }
    }

    /**
     * Each package grant sets its one year or range flag and then grants everything through
     * grantAll.
     */
    private void grantPackageA() {
        this.has2017 = true;
        this.grantAll();
    }

    private void grantPackageB() {
        this.has2018 = true;
        this.grantAll();
    }

    private void grantPackageC() {
        this.has2019 = true;
        this.grantAll();
    }

    private void grantPackageD() {
        this.hasRangeA = true;
        this.grantAll();
    }

    private void grantPackageE() {
        this.hasRangeB = true;
        this.grantAll();
    }

    /**
     * Sets anyPurchased and every grid cell; the month grid and the video flags are left as they
     * are.
     */
    private void grantAll() {
        this.anyPurchased = true;
        this.privilegeGrid[0][0] = true;
        this.privilegeGrid[0][1] = true;
        this.privilegeGrid[1][0] = true;
        this.privilegeGrid[1][1] = true;
        this.privilegeGrid[1][2] = true;
        this.privilegeGrid[1][3] = true;
        this.privilegeGrid[2][0] = true;
        this.privilegeGrid[3][0] = true;
        this.privilegeGrid[4][0] = true;
        this.privilegeGrid[5][0] = true;
    }

    /**
     * Only updates flagBits; after construction the grid has already been decoded, so later calls
     * do not change the query results.
     */
    public void addFlags(long bits) {
        this.flagBits |= bits;
    }

    public boolean hasPackage4() {
        return this.privilegeGrid[4][0];
    }

    public boolean hasPackage0() {
        // True only when both cells of row 0 are granted; a single sub-item purchase is not
        // enough.
        return this.privilegeGrid[0][0] && this.privilegeGrid[0][1];
    }

    public boolean hasPackage0b() {
        return this.privilegeGrid[0][1];
    }

    public boolean hasPackage0a() {
        return this.privilegeGrid[0][0];
    }

    public boolean isPurchased() {
        return this.anyPurchased;
    }

    public boolean hasPackage1All() {
        // True only when all four cells of row 1 are granted.
        return this.privilegeGrid[1][0] && this.privilegeGrid[1][1] && this.privilegeGrid[1][2] && this.privilegeGrid[1][3];
    }

    public boolean hasPackage1b() {
        return this.privilegeGrid[1][1];
    }

    public boolean hasPackage1d() {
        return this.privilegeGrid[1][3];
    }

    public boolean hasPackage1c() {
        return this.privilegeGrid[1][2];
    }

    public boolean hasPackage1a() {
        return this.privilegeGrid[1][0];
    }

    public boolean hasPackage3() {
        return this.privilegeGrid[3][0];
    }

    /**
     * offset selects the year row and month is 1-based; months 13 to 24 wrap into the same row, so
     * hasMonth(1, 15) reads row 1, column 2, and a null grid returns false.
     */
    public boolean hasMonth(int offset, int month) {
        if (month > 12) {
            month -= 12;
        }

        return this.monthGrid != null && offset <= 2 && month <= 12 && month >= 0 && offset >= 0 ? this.monthGrid[offset][month - 1] : false;
    }

    /**
     * 2017 to 2019 read the year flags; any other year is compared as a decimal string against the
     * recorded buyliunian_time values, so 2020 matches a stored "2020" but not any longer string.
     */
    public boolean hasYearPurchase(int year) {
        if (year == 2017) {
            return this.has2017;
        } else if (year == 2018) {
            return this.has2018;
        } else if (year == 2019) {
            return this.has2019;
        } else {
            for (Map.Entry<String, String> entry : this.orderValues.entrySet()) {
                String val = entry.getValue();
                if (!TextUtils.isEmpty(val) && val.equals(String.valueOf(year))) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Returns true if any month in the offset row is marked and false if the grid was never
     * created; an offset outside 0 to 1 makes the array access throw.
     */
    public boolean hasAnyMonthInYear(int offset) {
        if (this.monthGrid == null) {
            return false;
        } else {
            for (int i = 0; i < this.monthGrid[offset].length; ++i) {
                if (this.monthGrid[offset][i]) {
                    return true;
                }
            }

            return false;
        }
    }

    public boolean hasPackage5() {
        boolean value = this.privilegeGrid[5][0];
        return value;
    }

    public boolean hasPackage2() {
        return this.privilegeGrid[2][0];
    }

    /**
     * The static currentYear picks the 2022 or 2021 flag set; an unknown category or any other
     * year falls through to false.
     */
    public boolean hasCategory(String category) {
        try {
            int currentYear = OrderPrivileges.currentYear;
            if (currentYear == 2022) {
                if (this.keyCaiyun.equals(category)) {
                    return has2022Caiyun;
                }

                if (this.keyGuiren.equals(category)) {
                    return has2022Guiren;
                }

                if (this.keyTaohua.equals(category)) {
                    return has2022Taohua;
                }

                if (this.keyPocai.equals(category)) {
                    return has2022Pocai;
                }

                if (this.keyWeiji.equals(category)) {
                    return has2022Weiji;
                }

                if (this.keyRenmai.equals(category)) {
                    return has2022Renmai;
                }

                if (this.keyXueguang.equals(category)) {
                    return has2022Xueguang;
                }

                if (this.keyGongming.equals(category)) {
                    return has2022Gongming;
                }
            }

            if (currentYear == 2021) {
                if (this.keyCaiyun.equals(category)) {
                    return has2021Caiyun;
                }

                if (this.keyGuiren.equals(category)) {
                    return has2021Guiren;
                }

                if (this.keyTaohua.equals(category)) {
                    return has2021Taohua;
                }

                if (this.keyPocai.equals(category)) {
                    return has2021Pocai;
                }

                if (this.keyWeiji.equals(category)) {
                    return has2021Weiji;
                }

                if (this.keyRenmai.equals(category)) {
                    return has2021Renmai;
                }

                if (this.keyXueguang.equals(category)) {
                    return has2021Xueguang;
                }

                if (this.keyGongming.equals(category)) {
                    return has2021Gongming;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Looks at only four of the eight 2022 categories: caiyun, taohua, xueguang and gongming.
     */
    public boolean hasAny2022() {
        return this.has2022Caiyun || this.has2022Taohua || this.has2022Xueguang || this.has2022Gongming;
    }
}
