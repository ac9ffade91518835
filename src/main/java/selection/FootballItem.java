/*
 * Plain data holder for one football match: issue number, league, date, time, home and guest
 * teams, a finished flag, status, result and remark. Each field is written through its own setter.
 */
package selection;

public class FootballItem {
    // 期号
    private String issue;
    // 联赛
    private String league;
    // 比赛时间
    private String date;
    // 时间
    private String time;
    // 主场队
    private String home;
    // 客场队
    private String guest;
    // 是否完场
    private boolean finished;
    // 比分
    private String status;
    private String result;
    private String remark;


    public void setResult(String result) {
        this.result = result;
    }


    public String getGuest() {
        return guest;
    }

    public String getTime() {
        return time;
    }

    public String getHome() {
        return home;
    }

    public String getDate() {
        return date;
    }

    public String getIssue() {
        return issue;
    }

    public String getLeague() {
        return league;
    }

    public String getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public void setGuest(String guest) {
        this.guest = guest;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Prints issue, league, home and guest only; date, time, status, finished, result and
        // remark are left out.
        return "[football mDatas:] " + "issue:" + issue + "  league:" + league + " home:" + home + " guest:" + guest;
    }
}
