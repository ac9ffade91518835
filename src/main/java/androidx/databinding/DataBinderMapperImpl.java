/*
 * All mappers are registered once, in the constructor; the merged mapper then asks them in turn
 * for a layout's binding.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from: the adapters' mapper and each module's mapper, named by its
 * package and loaded when a binding is first asked of it. A module mapper brings its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The only mapper given as an instance; the rest are given by package name, so their classes
    // load only when first needed.
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each string must match a module's package exactly, or that module's mapper class cannot be
    // found and its bindings are missing.
    addMapper("oms.mmc.fortunetelling.braratra.eightcharacters.zwz");
    addMapper("com.velviria.almanac.almanac");
    addMapper("com.velviria.almanac.base");
    addMapper("com.velviria.almanac.feature");
    addMapper("com.velviria.almanac.main");
    addMapper("com.velviria.almanac.note");
    addMapper("com.velviria.almanac.perpetualcalendar");
    addMapper("com.velviria.almanac.settings");
    addMapper("com.velviria.almanac.user");
    addMapper("com.velviria.almanac.widget");
    addMapper("oms.mmc.almanac.gm.garratix");
    addMapper("oms.mmc.fast");
  }
}
