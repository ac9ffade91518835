package oms.mmc.app.eightcharacters.bean.network;

import java.io.Serializable;

/**
 * The paipan response of the personal chart page; the page holds it and reads no field of it.
 */
public class BaziPaipanBean implements Serializable {
}
