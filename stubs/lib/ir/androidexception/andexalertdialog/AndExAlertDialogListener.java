// Stand-in for AndExAlertDialog (ir.androidexception.andexalertdialog), which no registry serves:
// what a button of the dialog runs; input is the typed text of an input dialog, else null.
package ir.androidexception.andexalertdialog;

public interface AndExAlertDialogListener {
    void OnClick(String input);
}
