/*
 * Holds one user's god record: progress counters, timestamps, a set of id/time pairs for items
 * such as flower, friut, xiang, cup, wall and lazhu, and a list of Offer objects. Several counter
 * and timestamp getters pass their field through checkIn or checkLong, so they report 0 instead of
 * null. The item id/time getters (except getTaocanId) and the string getters return the stored
 * value as is, which may be null. The 31-argument constructor fills every field except offering
 * and god_name.
 */
package com.velviria.almanac.base.bean.qifu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserGod implements Serializable{

	/**
	 * Starts as an empty list, and neither constructor touches it, so getOffering returns a
	 * non-null list unless setOffering was given null.
	 */
	private List<Offer> offering = new ArrayList<Offer>();

	private String god_name; // 神明名字

	private Long id;

	private Integer godid;

	private Integer is_complete;

	private Long update_time;

	private Integer is_init;

	private Long create_time;

	private Integer wishid;

	private Integer total_days;

	private Integer continue_days;

	private Integer hearts;

	private Long god_fude;

	private Integer flowerId;

	private Long flowerTime;

	private Integer friutId;

	private Long friutTime;

	private Integer xiangId;

	private Long xiangTime;

	private Integer cupId;

	private Long cupTime;

	private Integer wallId;

	private Long wallTime;

	private Integer lazhuId;

	private Long lazhuTime;

	private Integer stop_days;

	private Integer taocanId;

	private Long taocanTime;

	private String treasure; // 宝物名

	private Integer shengliId; // 胜利符id

	private Long shengliTime; // 胜利符时间

	private Integer gaoliId; // 告灵令牌id

	private Long gaoliTime;

	public UserGod() {
	}
	
	/**
	 * Maps null to 0 and returns any other value unchanged, so the guarded getters can be unboxed
	 * to int without a NullPointerException; for example, getHearts() on a fresh UserGod() returns
	 * 0 rather than null.
	 */
	public Integer checkIn(Integer value){
		if(value == null){
			return 0;
		}
		else{
			return value;
		}
	}
	
	/**
	 * Long counterpart of checkIn: null becomes 0L, so getCreate_time(), getUpdate_time() and
	 * getGod_fude() report 0 for a record built with only an id.
	 */
	public Long checkLong(Long value){
		if(value == null){
			return 0L;
		}
		else{
			return value;
		}
	}
	

	public Integer getContinue_days() {
		return checkIn(continue_days);
	}

	public Long getCreate_time() {
		return checkLong(create_time);
	}

	/**
	 * Returned unguarded, so this is null when never set and assigning it to an int throws; the
	 * same holds for the flower, friut, xiang, wall, lazhu, shengli and gaoli id and time getters
	 * and for getTaocanTime.
	 */
	public Integer getCupId() {
		return cupId;
	}

	public Long getCupTime() {
		return cupTime;
	}

	public Integer getFlowerId() {
		return flowerId;
	}

	public Long getFlowerTime() {
		return flowerTime;
	}

	public Integer getFriutId() {
		return friutId;
	}

	public Long getFriutTime() {
		return friutTime;
	}

	public Integer getGaoliId() {
		return gaoliId;
	}

	public Long getGaoliTime() {
		return gaoliTime;
	}

	public Long getGod_fude() {
		return checkLong(god_fude);
	}

	public String getGod_name() {
		return god_name;
	}

	public Integer getGodid() {
		return godid;
	}

	public Integer getHearts() {
		return checkIn(hearts);
	}

	public Long getId() {
		return id;
	}

	public Integer getIs_complete() {
		return checkIn(is_complete);
	}

	public Integer getIs_init() {
		return checkIn(is_init);
	}

	public Integer getLazhuId() {
		return lazhuId;
	}

	public Long getLazhuTime() {
		return lazhuTime;
	}

	/**
	 * Returns the stored list itself, so adding or removing entries through the result changes
	 * this object's offerings.
	 */
	public List<Offer> getOffering() {
		return offering;
	}

	public Integer getShengliId() {
		return shengliId;
	}

	public Long getShengliTime() {
		return shengliTime;
	}

	public Integer getStop_days() {
		return checkIn(stop_days);
	}

	/**
	 * The only item id that goes through checkIn, so an unset taocanId reads as 0 while the
	 * matching getTaocanTime can still return null.
	 */
	public Integer getTaocanId() {
		return checkIn(taocanId);
	}

	public Long getTaocanTime() {
		return taocanTime;
	}

	public Integer getTotal_days() {
		return checkIn(total_days);
	}

	public String getTreasure() {
		return treasure;
	}

	public Long getUpdate_time() {
		return checkLong(update_time);
	}

	public Integer getWallId() {
		return wallId;
	}

	public Long getWallTime() {
		return wallTime;
	}

	public Integer getWishid() {
		return checkIn(wishid);
	}

	public Integer getXiangId() {
		return xiangId;
	}

	public Long getXiangTime() {
		return xiangTime;
	}

	public void setContinue_days(Integer continue_days) {
		this.continue_days = continue_days;
	}

	public void setCreate_time(Long create_time) {
		this.create_time = create_time;
	}

	public void setCupId(Integer cupId) {
		this.cupId = cupId;
	}

	public void setCupTime(Long cupTime) {
		this.cupTime = cupTime;
	}

	public void setFlowerId(Integer flowerId) {
		this.flowerId = flowerId;
	}

	public void setFlowerTime(Long flowerTime) {
		this.flowerTime = flowerTime;
	}

	public void setFriutId(Integer friutId) {
		this.friutId = friutId;
	}

	public void setFriutTime(Long friutTime) {
		this.friutTime = friutTime;
	}

	public void setGaoliId(Integer gaoliId) {
		this.gaoliId = gaoliId;
	}

	public void setGaoliTime(Long gaoliTime) {
		this.gaoliTime = gaoliTime;
	}

	public void setGod_fude(Long god_fude) {
		this.god_fude = god_fude;
	}

	public void setGod_name(String god_name) {
		this.god_name = god_name;
	}

	public void setGodid(Integer godid) {
		this.godid = godid;
	}

	public void setHearts(Integer hearts) {
		this.hearts = hearts;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIs_complete(Integer is_complete) {
		this.is_complete = is_complete;
	}

	public void setIs_init(Integer is_init) {
		this.is_init = is_init;
	}

	public void setLazhuId(Integer lazhuId) {
		this.lazhuId = lazhuId;
	}

	public void setLazhuTime(Long lazhuTime) {
		this.lazhuTime = lazhuTime;
	}

	/**
	 * Keeps the given reference; passing null replaces the empty default, and getOffering then
	 * returns null.
	 */
	public void setOffering(List<Offer> offering) {
		this.offering = offering;
	}

	public void setShengliId(Integer shengliId) {
		this.shengliId = shengliId;
	}

	public void setShengliTime(Long shengliTime) {
		this.shengliTime = shengliTime;
	}

	public void setStop_days(Integer stop_days) {
		this.stop_days = stop_days;
	}

	public void setTaocanId(Integer taocanId) {
		this.taocanId = taocanId;
	}

	public void setTaocanTime(Long taocanTime) {
		this.taocanTime = taocanTime;
	}

	public void setTotal_days(Integer total_days) {
		this.total_days = total_days;
	}

	public void setTreasure(String treasure) {
		this.treasure = treasure;
	}

	public void setUpdate_time(Long update_time) {
		this.update_time = update_time;
	}

	public void setWallId(Integer wallId) {
		this.wallId = wallId;
	}

	public void setWallTime(Long wallTime) {
		this.wallTime = wallTime;
	}

	public void setWishid(Integer wishid) {
		this.wishid = wishid;
	}

	public void setXiangId(Integer xiangId) {
		this.xiangId = xiangId;
	}

	public void setXiangTime(Long xiangTime) {
		this.xiangTime = xiangTime;
	}

	/**
	 * Sets only id; every other field except offering stays null, so the guarded getters return 0
	 * and the rest return null.
	 */
	public UserGod(Long id) {
		this.id = id;
	}

	/**
	 * Assigns each argument to the field of the same name; god_name and offering are not
	 * parameters, so god_name stays null and offering keeps its empty list.
	 */
	public UserGod(Long id, Integer godid, Integer is_complete, Long update_time, Integer is_init, Long create_time,
			Integer wishid, Integer total_days, Integer continue_days, Integer hearts, Long god_fude,
			Integer flowerId, Long flowerTime, Integer friutId, Long friutTime, Integer xiangId, Long xiangTime,
			Integer cupId, Long cupTime, Integer wallId, Long wallTime, Integer lazhuId, Long lazhuTime,
			Integer stop_days, Integer taocanId, Long taocanTime, String treasure, Integer shengliId,
			Long shengliTime, Integer gaoliId, Long gaoliTime) {
		this.id = id;
		this.godid = godid;
		this.is_complete = is_complete;
		this.update_time = update_time;
		this.is_init = is_init;
		this.create_time = create_time;
		this.wishid = wishid;
		this.total_days = total_days;
		this.continue_days = continue_days;
		this.hearts = hearts;
		this.god_fude = god_fude;
		this.flowerId = flowerId;
		this.flowerTime = flowerTime;
		this.friutId = friutId;
		this.friutTime = friutTime;
		this.xiangId = xiangId;
		this.xiangTime = xiangTime;
		this.cupId = cupId;
		this.cupTime = cupTime;
		this.wallId = wallId;
		this.wallTime = wallTime;
		this.lazhuId = lazhuId;
		this.lazhuTime = lazhuTime;
		this.stop_days = stop_days;
		this.taocanId = taocanId;
		this.taocanTime = taocanTime;
		this.treasure = treasure;
		this.shengliId = shengliId;
		this.shengliTime = shengliTime;
		this.gaoliId = gaoliId;
		this.gaoliTime = gaoliTime;
	}

}
