/*
 * Scene group that starts the draw by installing QianShakeScene.
 */
package fortune.qian;

import app.guide2.NodeGroup;

public class QianScene extends NodeGroup {

    @Override
    protected void onCreate() {
        super.onCreate();
        setChild(0, new QianShakeScene());
    }

}
