package com.zentaria.guidesign.actions;

import com.zentaria.design.util.OperationID;
import com.zentaria.guimph.actions.OperationAction;
import com.zentaria.model.design.Design;
import com.zentaria.model.edit.operations.IGuiOperation;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.PropFeatureList;
import com.zentaria.model.operations.IOperation;
import com.zentaria.util.classes.UndoType;

/**
 * Design operation Action.
 */
public class DesignOperationAction extends OperationAction {
  /**
   * Kept as the raw ID because both doAction and getUndoType re-resolve it through
   * OperationID.fromId.
   */
  private String operationId;
  private String featureTag;

  /**
   * Default Constructor.
   *
   * @param op    Operation
   * @param guiOp GUI operation
   */
  public DesignOperationAction(IOperation op, IGuiOperation guiOp) {
    super("design_", op, guiOp);
    operationId = op.getID();
    // Prefix for uniquetag in doAction, so repeated runs yield distinct tags rather than reusing
    // one.
    featureTag = OperationID.fromId(operationId).getTagPrefix();
  }

  /**
   * Defines the action.
   */
  @SuppressWarnings("IfStatementWithTooManyBranches")
  @Override
  protected void doAction() {
    Design design = (Design) getDesktop().getModel();
    Object updateTarget = getUpdateTarget();
    OperationID opID = OperationID.fromId(operationId);
    
    Object targetList = null;
    // A PropFeature target resolves to its feature; any other target type leaves targetList null
    // and the action fails below.
    if (updateTarget instanceof PropFeature) {
      targetList = ((PropFeature) updateTarget).getFeature();
    } else if (updateTarget instanceof PropFeatureList) {
      targetList = updateTarget;
    }
    
    // These operations always create their feature in the physics interface list
    switch (opID) {
    case PHYSICS_INTERFACE:
    case PHYSICS_INTERFACE_FEATURE:
      targetList = design.physicsInterface();
      break;
    default:
      // NOOP
    }
    if (targetList != null && operationId != null) {
      // The cast assumes targetList is a PropFeatureList, whether the selected target, a feature's
      // result or the design's physics interface list.
      String tag = ((PropFeatureList) targetList).uniquetag(featureTag);
      ((PropFeatureList) targetList).create(tag, operationId);
    } else {
      // Reached when no list could be resolved from the target, so nothing is created silently.
      throw new RuntimeException("Unsupported action");
    }
  }

  @Override
  public boolean isUndoable() {
    return true;
  }

  @Override
  protected UndoType getUndoType() {
    UndoType undoType = UndoType.DEFAULT;
    // Only SECONDARY_UNDO_OPERATION maps to a secondary undo entry; every other ID keeps DEFAULT.
    switch (OperationID.fromId(operationId)) {
    case SECONDARY_UNDO_OPERATION :
      undoType = UndoType.SECONDARY;
      break;
    default:
      //NOOP
    }
    return undoType;
  }

}
