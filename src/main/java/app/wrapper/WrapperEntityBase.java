/*
 * Empty abstract base that only pairs a wrapper type W with an entity type E.
 */
package app.wrapper;

import com.velviria.talvavan.plugin.talvavan_database.entity.MmcBaseEntity;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.MmcBaseWrapper;

public abstract class  WrapperEntityBase<W extends MmcBaseWrapper,
        E extends MmcBaseEntity> {

}
