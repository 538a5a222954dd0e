/*
 * Turns the designs a subclass supplies into sorted navigator entries: physics interfaces from
 * each design's active physicsInterface features, and physics areas from active physicsArea
 * features of each design and of every design named by its include features. Both sets are rebuilt
 * from scratch on every getPhysics or getPhysicsAreas call, so collections returned earlier are
 * stale snapshots. Entries that compare equal under the nested comparators are kept once, the
 * first added winning.
 */
package com.zentaria.guidesign;

import com.zentaria.design.operations.IncludeOperation;
import com.zentaria.design.util.PropertyID;
import com.zentaria.design.util.p;
import com.zentaria.guiappl.modnav.AbstractModelNavigatorInfoProvider;
import com.zentaria.guiappl.modnav.NavigatorPhysics;
import com.zentaria.guimph.modnav.ModelNavigatorPhysicsInfoManager;
import com.zentaria.guimph.modnav.PhysicsArea;
import com.zentaria.model.design.Design;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.widgets.CsIcon;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public abstract class AbstractBuilderNavigatorInfoProvider extends AbstractModelNavigatorInfoProvider {

    private Collection<PhysicsArea> physicsAreas;
    private Collection<NavigatorPhysics> physicsInterfaces;

    @Override
    protected Collection<NavigatorPhysics> getPhysics() {
        refresh();
        return physicsInterfaces;
    }

    @Override
    public Collection<PhysicsArea> getPhysicsAreas(ModelNavigatorPhysicsInfoManager.PROVIDERS provider) {
        refresh();
        // The BUILTIN provider always gets a new empty set, although refresh still runs first and
        // rebuilds both fields.
        if (ModelNavigatorPhysicsInfoManager.PROVIDERS.BUILTIN.equals(provider)) {
            return new TreeSet<>(new PhysicsAreaComparator());
        }
        return physicsAreas;
    }

    /**
     * Both fields get new sets before filling, so entries from a previous refresh never carry
     * over.
     */
    protected final void refresh() {
        physicsAreas = new TreeSet<>(new PhysicsAreaComparator());
        physicsInterfaces = new TreeSet<>(new PhysicsInterfaceComparator());

        for (Design design : getDesigns()) {
            addPhysicsInterfaces(design);
            addPhysicsAreas(design);

            for (Iterator iterator = design.include().iterator(); iterator.hasNext();) {
                PropFeature feature = (PropFeature) iterator.next();
                // Assumes every include feature's operation is an IncludeOperation; an included design may
                // be null and is skipped in addPhysicsAreas.
                addPhysicsAreas(((IncludeOperation) feature.getOperation()).getDesign());
            }
        }
    }

    /**
     * Supplies the designs read by refresh; it is called once per refresh.
     */
    protected abstract Collection<Design> getDesigns(); 
    
    protected final void addPhysicsInterfaces(Design design) {
        if (design == null) {
            return;
        }
        // Only active features are read; an interface's tag comes from IDENTIFIER, while an area's
        // tag below comes from NAME.
        List<PropFeature> interfaceFeatures = design.physicsInterface().getActiveList();
        for (PropFeature feature : interfaceFeatures) {
            String tag = feature.getString(PropertyID.IDENTIFIER.key());
            String name = com.zentaria.design.util.a.a(feature, PropertyID.LABEL.key());
            String icon = feature.getString(PropertyID.ICON.key());
            // A null or empty icon falls back to physics.png.
            if (icon == null || icon.length() == 0) {
                icon = "physics.png";
            }
            String shortName = feature.getString(PropertyID.TAG.key());
            p physicsPrefs = new p(tag, name, icon, shortName);
            physicsInterfaces.add(new NavigatorPhysics(physicsPrefs, shortName, Double.POSITIVE_INFINITY));
        }
    }

    protected final void addPhysicsAreas(Design design) {
        if (design == null) {
            return;
        }
        List<PropFeature> areaFeatures = design.physicsArea().getActiveList();
        for (PropFeature feature : areaFeatures) {
            String tag = feature.getString(PropertyID.NAME.key());
            String name = com.zentaria.design.util.a.a(feature, PropertyID.LABEL.key());
            String icon = feature.getString(PropertyID.ICON.key());
            if (icon == null || icon.length() == 0) {
                icon = "physics.png";
            }
            // sortOrder and parentArea are passed through to PhysicsArea; iteration order of the
            // set still follows the comparator, not sortOrder.
            double sortOrder = feature.getDouble(PropertyID.SORT_ORDER.key());
            String parentArea = feature.getString(PropertyID.PARENT_AREA.key());
            physicsAreas.add(new PhysicsArea(tag, name, new CsIcon(icon), sortOrder, parentArea));
        }
    }

    /**
     * Orders areas ascending by getId().
     */
    public static class PhysicsAreaComparator implements Comparator<PhysicsArea> {

        @Override
        public int compare(PhysicsArea o1, PhysicsArea o2) {
            // Entries whose getId() values are equal collapse into one in the TreeSet.
            return o1.getId().compareTo(o2.getId());
        }
    }

    /**
     * Orders interfaces by getDescr() of the object returned by c(); two interfaces with equal
     * values collapse into one entry.
     */
    public static class PhysicsInterfaceComparator implements Comparator<NavigatorPhysics> {

        @Override
        public int compare(NavigatorPhysics o1, NavigatorPhysics o2) {
            return o1.c().getDescr().compareTo(o2.c().getDescr());
        }
    }
}
