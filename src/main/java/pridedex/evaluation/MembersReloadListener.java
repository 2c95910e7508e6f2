/*
 * Reload callback that ignores its argument and makes the owning members panel reload all of its
 * tables.
 */
package pridedex.evaluation;

import tmtemplate.einstellungen.IListener;

final class MembersReloadListener implements IListener {

  private MembersPanel owner;

  MembersReloadListener(MembersPanel owner) {
    this.owner = owner;
  }

  @Override
  public final void updateListener(Object arg0) {
    owner.loadData();
  }
}
