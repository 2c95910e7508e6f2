/*
 * Swing ActionListener that passes every action event unchanged to handleAction300 of the
 * MembershipEditPanel given at construction.
 */
package pridedex.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder300 implements ActionListener
{
  private MembershipEditPanel parent = null;

  ActionForwarder300( MembershipEditPanel p )
  {
    parent = p;
  }

  @Override
  public final void actionPerformed( ActionEvent e )
  {
    parent.handleAction300( e );
  }
}
