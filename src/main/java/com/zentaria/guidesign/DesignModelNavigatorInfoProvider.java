/*
 * Supplies the model navigator with physics areas, physics entries and designs, but only while
 * BuilderUtil.useBuilder() is true; otherwise each of the three methods returns an empty list. The
 * area and physics methods call initBuilder before deferring to the superclass, and
 * getPhysicsAreas puts its own "design" area ahead of the inherited ones.
 */
package com.zentaria.guidesign;

import com.zentaria.guiappl.modnav.NavigatorPhysics;
import com.zentaria.guimph.modnav.ModelNavigatorPhysicsInfoManager;
import com.zentaria.guimph.modnav.PhysicsArea;
import com.zentaria.model.applapi.ApplModeCreatorManager;
import com.zentaria.model.design.Design;
import com.zentaria.model.util.BuilderAreaManager;
import com.zentaria.model.util.BuilderUtil;
import com.zentaria.widgets.CsIcon;

import java.util.ArrayList;
import java.util.Collection;

public class DesignModelNavigatorInfoProvider
  extends AbstractBuilderNavigatorInfoProvider
{
  @Override
  public Collection<PhysicsArea> getPhysicsAreas(ModelNavigatorPhysicsInfoManager.PROVIDERS provider)
  {
    Collection res = new ArrayList();
    if (BuilderUtil.useBuilder()) {
      initBuilder();
      // 9999.0 is passed in the same position that the five-argument PhysicsArea form uses for the
      // sort order.
      PhysicsArea area = 
        new PhysicsArea("design", "#My physics interfaces", 
        new CsIcon("zentaria_small.png"), 
        9999.0D);
      res.add(area);
      res.addAll(super.getPhysicsAreas(provider));
    }
    return res;
  }
  
  @Override
  protected Collection<NavigatorPhysics> getPhysics()
  {
    if (BuilderUtil.useBuilder()) {
      initBuilder();
      return super.getPhysics();
    }
    return new ArrayList();
  }
  
  private void initBuilder()
  {
    // The returned instance is discarded, so the call is made only for whatever getInstance does
    // when it is reached, before builder data is read.
    ApplModeCreatorManager.getInstance();
  }
  
  @Override
  protected Collection<Design> getDesigns()
  {
    Collection res = new ArrayList();
    if (BuilderUtil.useBuilder()) {
      res.addAll(BuilderAreaManager.getInstance()
        .getValidBuilderModels());
    }
    return res;
  }
}
