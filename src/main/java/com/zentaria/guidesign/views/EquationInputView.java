/*
 * Dialog where the user types an equation that either replaces or is appended to a target
 * property's value. The constructor builds Replace, Add and Cancel buttons with this view as their
 * listener, preInit registers a label and the equationExpr string property, and preShow focuses
 * that field. triggerActivated commits the edit, converts the text with
 * EquationDisplayUtil.toExpression, writes it to the property given through
 * setEquationInputProperty and closes the dialog.
 */
package com.zentaria.guidesign.views;

import com.zentaria.design.util.DesignExpressionContext;
import com.zentaria.gui.views.DialogViewInfo;
import com.zentaria.guimph.prop.ExpressionField;
import com.zentaria.guimph.prop.ExpressionHelpProvider;
import com.zentaria.model.operations.ExpressionInfo;
import com.zentaria.nativeutil.properties.IAnnotation;
import com.zentaria.nativeutil.properties.Property;
import com.zentaria.nativeutil.properties.PropertyRegistry;
import com.zentaria.nativeutil.properties.StringProperty;
import com.zentaria.propwidgets.PropLabel;
import com.zentaria.propwidgets.PropWidgetGrid;
import com.zentaria.propwidgets.PropWidgetHost;
import com.zentaria.propwidgets.PropWidgetModel;
import com.zentaria.systemutils.SystemUtil;
import com.zentaria.util.classes.EquationDisplayUtil;
import com.zentaria.util.methods.ArrayUtil;
import com.zentaria.widgets.CsButtonPanel;
import com.zentaria.widgets.CsPushButton;
import com.zentaria.widgets.events.CsTriggerEvent;
import com.zentaria.widgets.events.ICsTriggerListener;

public class EquationInputView extends DialogViewInfo implements ICsTriggerListener {
  public static final String ID = "equationinput";
  /**
   * Target that the converted expression is written to; it must be set before any button is
   * pressed, because triggerActivated reads it for every button, Cancel included.
   */
  private Property equationProperty;
  
  public EquationInputView() {
    this(ID, "Expression_converter");
  }
  
  protected EquationInputView(String id, String label) {
    super(id, label);
    
    String[] tags = {"replace", "add", "cancel"};
    String[] captions = {"Replace", "Add", "Cancel"};
    
    CsButtonPanel panel;
    // On macOS both arrays go through ArrayUtil.reverse; tags and captions are handled alike so
    // each button keeps its caption.
    if (SystemUtil.isMacOSX) {
      panel = new CsButtonPanel("buttons", ArrayUtil.reverse(tags), ArrayUtil.reverse(captions));
    } else {
      panel = new CsButtonPanel("buttons", tags, captions);
    }
    
    panel.addTriggerListener(this);
    // Add, the default button, appends to the old value rather than replacing it.
    setDefaultButton("add");
    setButtons(panel);
  }
  
  @Override
  public void preInit() {
    PropertyRegistry regs = new PropertyRegistry(ID, "Equation");
    Property prop = new StringProperty("label", "Enter an expression", "");
    prop.annotate().setWidgetType(IAnnotation.WidgetType.LABEL);
    regs.registerProp(prop);
    
    prop = new StringProperty("equationExpr", "Equation", "");
    prop.annotate().setWidgetSize(IAnnotation.WidgetSize.WIDE);
    regs.registerProp(prop);
    
    setProperties(new PropWidgetModel(regs));
    super.preInit();
  }
  
  @Override
  public void preShow() {
    super.preShow();
    this.getTextField("equationExpr").requestInputFocus();
  }
  
  public void setEquationInputProperty(Property equationProperty) {
    this.equationProperty = equationProperty;
  }

  @Override
  public void triggerActivated(CsTriggerEvent event) {
    CsPushButton button = (CsPushButton)event.getTrigger();
    // Commits pending edits first so the value read from equationExpr includes text still in the
    // field's editor.
    this.getContentPanel().commitEdits();
    String oldValue = this.equationProperty.getString();
    String equation = this.getProperties().getProperty("equationExpr").getString();
    if (button.getTag().equals("add")) {
      equation =  EquationDisplayUtil.toExpression(equation);
      // Joins with a single space: an old value of a+b and a converted input of c give "a+b c".
      this.equationProperty.set(oldValue + " " + equation);
      this.getDesktop().getViewManager().closeView(this);
    } else if (button.getTag().equals("replace")) {
      equation = EquationDisplayUtil.toExpression(equation);
      this.equationProperty.set(equation);
      this.getDesktop().getViewManager().closeView(this);
    } else if (button.getTag().equals("cancel")) {
      this.getDesktop().getViewManager().closeView(this);
    }
  }

  /**
   * Puts the label in row 0 and the expression field in row 1, with the field's help provider and
   * expression context built from one DesignExpressionContext.
   */
  protected void fillPanel(PropWidgetGrid panel){
    panel.addWidget(new PropLabel("label"), 0, 0);
      
    ExpressionField widget = new EquationExpressionWidget("equationExpr", IAnnotation.WidgetSize.WIDE);
    DesignExpressionContext context = new DesignExpressionContext();
    ExpressionInfo.ExprType exprType = context.getExprType();
    // set the expression help
    widget.setHelpProvider(new ExpressionHelpProvider(context, exprType));
    widget.setExpressionContext(context); 
      
    panel.addWidget(widget, 1, 0);
  }

  private class EquationExpressionWidget extends ExpressionField {

      public EquationExpressionWidget(String tag, IAnnotation.WidgetSize size) {
          super(tag, size);
      }

      @Override
      public void setOwner(PropWidgetHost host) {
         // intentionally empty: the base class behaviour is skipped for this field
      }
  }
}
