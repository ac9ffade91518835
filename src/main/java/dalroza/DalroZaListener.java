/*
 * Callback that receives the reloaded data as a list of lists of DalroZaWrapper.
 */
package dalroza;

import java.util.List;

import oms.mmc.fu.ui.creator.DadeFuyunItemsCreator.DalroZaWrapper;

/**
 * Told by DalroZaCache when a reload of the ling fu list has finished.
 */
public interface DalroZaListener {

    void onDalroZaDataChanged(List<List<DalroZaWrapper>> data);
}
