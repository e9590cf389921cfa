/*
 * Wraps the fragment_solicitud layout in an object that holds a typed, non-null reference to each
 * of its forty-one identified child views, plus the FrameLayout root. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated view to bind. Both
 * routes end in bind, which resolves every ID in a fixed order and only then calls the private
 * constructor. Because construction happens only inside bind, after every lookup has succeeded, a
 * caller that holds an instance can use any field without null checks. A layout that lacks any
 * required ID makes bind throw instead of returning a partial binding.
 */
package com.mellarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellarex.R;

public final class FragmentSolicitudBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot, whose return
   * type is narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is assigned once in the private constructor, with a view that bind has
   * already checked for null, so none of them is null on a constructed binding.
   */
  @NonNull
  public final Button bnEnviar;

  @NonNull
  public final CheckBox ctvPagadas;

  @NonNull
  public final EditText editTextAlto;

  /**
   * Declared as TextView although its name starts with editText, so code using it gets only
   * TextView's API, and getText returns a CharSequence rather than an Editable.
   */
  @NonNull
  public final TextView editTextBoss;

  @NonNull
  public final EditText editTextDelfrom;

  @NonNull
  public final EditText editTextDias;

  /**
   * Also declared as TextView despite the editText prefix, like editTextBoss.
   */
  @NonNull
  public final TextView editTextManager;

  /**
   * Also a TextView, like editTextBoss and editTextManager.
   */
  @NonNull
  public final TextView editTextRh;

  @NonNull
  public final TextView etfactual;

  @NonNull
  public final TextView etfnombre;

  @NonNull
  public final TextView etunombre;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearPagada;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbQuincena;

  @NonNull
  public final RadioButton rbSemana;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final Spinner spaprob;

  @NonNull
  public final TableLayout tablaSol;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvdepto;

  @NonNull
  public final TextView tvfingreso;

  @NonNull
  public final TextView tvfolio;

  @NonNull
  public final TextView tvxcomentario;

  @NonNull
  public final TextView twNombre;

  @NonNull
  public final TextView twNomina;

  @NonNull
  public final TextView txAprob;

  @NonNull
  public final EditText txtComentarioPagado;

  /**
   * Private so that instances come only from bind; the arguments arrive in field order and are
   * copied across without further checks, relying on the null checks already done in bind.
   */
  private FragmentSolicitudBinding(@NonNull FrameLayout rootView, @NonNull Button bnEnviar,
      @NonNull CheckBox ctvPagadas, @NonNull EditText editTextAlto, @NonNull TextView editTextBoss,
      @NonNull EditText editTextDelfrom, @NonNull EditText editTextDias,
      @NonNull TextView editTextManager, @NonNull TextView editTextRh, @NonNull TextView etfactual,
      @NonNull TextView etfnombre, @NonNull TextView etunombre, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearPagada, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbQuincena, @NonNull RadioButton rbSemana, @NonNull ScrollView scrollView2,
      @NonNull Spinner spaprob, @NonNull TableLayout tablaSol, @NonNull TextView textView,
      @NonNull TextView textView14, @NonNull TextView textView16, @NonNull TextView textView18,
      @NonNull TextView textView20, @NonNull TextView textView24, @NonNull TextView textView27,
      @NonNull TextView textView30, @NonNull TextView textView31, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView tvdepto, @NonNull TextView tvfingreso,
      @NonNull TextView tvfolio, @NonNull TextView tvxcomentario, @NonNull TextView twNombre,
      @NonNull TextView twNomina, @NonNull TextView txAprob,
      @NonNull EditText txtComentarioPagado) {
    this.rootView = rootView;
    this.bnEnviar = bnEnviar;
    this.ctvPagadas = ctvPagadas;
    this.editTextAlto = editTextAlto;
    this.editTextBoss = editTextBoss;
    this.editTextDelfrom = editTextDelfrom;
    this.editTextDias = editTextDias;
    this.editTextManager = editTextManager;
    this.editTextRh = editTextRh;
    this.etfactual = etfactual;
    this.etfnombre = etfnombre;
    this.etunombre = etunombre;
    this.linearLayout = linearLayout;
    this.linearPagada = linearPagada;
    this.radioGroup = radioGroup;
    this.rbQuincena = rbQuincena;
    this.rbSemana = rbSemana;
    this.scrollView2 = scrollView2;
    this.spaprob = spaprob;
    this.tablaSol = tablaSol;
    this.textView = textView;
    this.textView14 = textView14;
    this.textView16 = textView16;
    this.textView18 = textView18;
    this.textView20 = textView20;
    this.textView24 = textView24;
    this.textView27 = textView27;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tvdepto = tvdepto;
    this.tvfingreso = tvfingreso;
    this.tvfolio = tvfolio;
    this.tvxcomentario = tvxcomentario;
    this.twNombre = twNombre;
    this.twNomina = twNomina;
    this.txAprob = txAprob;
    this.txtComentarioPagado = txtComentarioPagado;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, typed more narrowly than the View that
   * ViewBinding declares, so callers can use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root's XML layout_ attributes and the
   * view is left detached; the caller must add it to a container before it can be shown.
   */
  @NonNull
  public static FragmentSolicitudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call throws a NullPointerException.
   */
  @NonNull
  public static FragmentSolicitudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater returns the parent rather than
    // the inflated root when asked to attach, and bind needs the layout's own root; passing parent
    // still lets the root's layout parameters be generated for that container.
    View root = inflater.inflate(R.layout.fragment_solicitud, parent, false);
    // Attaching by hand after inflation gives the same result on screen as letting the inflater
    // attach it, while root keeps pointing at the inflated FrameLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a FrameLayout holding all required IDs, whether it was
   * inflated here or obtained elsewhere. A root of another type fails with ClassCastException at
   * the constructor call, which is reached only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentSolicitudBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // id is reassigned just before each lookup, so when a break leaves this block it still holds
    // the ID that came back null. For example, if bnEnviar is found but ctvPagadas is not, id
    // equals R.id.ctvPagadas and the exception names that view. The lookup order therefore decides
    // which view is reported when several are missing.
    missingId: {
      id = R.id.bnEnviar;
      // findChildViewById takes its return type from the variable, so a view with this ID that is
      // not a Button fails here with ClassCastException rather than giving a null result; the same
      // holds for every typed lookup below.
      Button bnEnviar = ViewBindings.findChildViewById(rootView, id);
      if (bnEnviar == null) {
        break missingId;
      }

      id = R.id.ctvPagadas;
      CheckBox ctvPagadas = ViewBindings.findChildViewById(rootView, id);
      if (ctvPagadas == null) {
        break missingId;
      }

      id = R.id.editTextAlto;
      EditText editTextAlto = ViewBindings.findChildViewById(rootView, id);
      if (editTextAlto == null) {
        break missingId;
      }

      id = R.id.editTextBoss;
      TextView editTextBoss = ViewBindings.findChildViewById(rootView, id);
      if (editTextBoss == null) {
        break missingId;
      }

      id = R.id.editTextDelfrom;
      EditText editTextDelfrom = ViewBindings.findChildViewById(rootView, id);
      if (editTextDelfrom == null) {
        break missingId;
      }

      id = R.id.editTextDias;
      EditText editTextDias = ViewBindings.findChildViewById(rootView, id);
      if (editTextDias == null) {
        break missingId;
      }

      id = R.id.editTextManager;
      TextView editTextManager = ViewBindings.findChildViewById(rootView, id);
      if (editTextManager == null) {
        break missingId;
      }

      id = R.id.editTextRh;
      TextView editTextRh = ViewBindings.findChildViewById(rootView, id);
      if (editTextRh == null) {
        break missingId;
      }

      id = R.id.etfactual;
      TextView etfactual = ViewBindings.findChildViewById(rootView, id);
      if (etfactual == null) {
        break missingId;
      }

      id = R.id.etfnombre;
      TextView etfnombre = ViewBindings.findChildViewById(rootView, id);
      if (etfnombre == null) {
        break missingId;
      }

      id = R.id.etunombre;
      TextView etunombre = ViewBindings.findChildViewById(rootView, id);
      if (etunombre == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearPagada;
      LinearLayout linearPagada = ViewBindings.findChildViewById(rootView, id);
      if (linearPagada == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbQuincena;
      RadioButton rbQuincena = ViewBindings.findChildViewById(rootView, id);
      if (rbQuincena == null) {
        break missingId;
      }

      id = R.id.rbSemana;
      RadioButton rbSemana = ViewBindings.findChildViewById(rootView, id);
      if (rbSemana == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.spaprob;
      Spinner spaprob = ViewBindings.findChildViewById(rootView, id);
      if (spaprob == null) {
        break missingId;
      }

      id = R.id.tablaSol;
      TableLayout tablaSol = ViewBindings.findChildViewById(rootView, id);
      if (tablaSol == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvdepto;
      TextView tvdepto = ViewBindings.findChildViewById(rootView, id);
      if (tvdepto == null) {
        break missingId;
      }

      id = R.id.tvfingreso;
      TextView tvfingreso = ViewBindings.findChildViewById(rootView, id);
      if (tvfingreso == null) {
        break missingId;
      }

      id = R.id.tvfolio;
      TextView tvfolio = ViewBindings.findChildViewById(rootView, id);
      if (tvfolio == null) {
        break missingId;
      }

      id = R.id.tvxcomentario;
      TextView tvxcomentario = ViewBindings.findChildViewById(rootView, id);
      if (tvxcomentario == null) {
        break missingId;
      }

      id = R.id.twNombre;
      TextView twNombre = ViewBindings.findChildViewById(rootView, id);
      if (twNombre == null) {
        break missingId;
      }

      id = R.id.twNomina;
      TextView twNomina = ViewBindings.findChildViewById(rootView, id);
      if (twNomina == null) {
        break missingId;
      }

      id = R.id.txAprob;
      TextView txAprob = ViewBindings.findChildViewById(rootView, id);
      if (txAprob == null) {
        break missingId;
      }

      // Last lookup; control reaches the constructor call only when this one succeeds as well.
      id = R.id.txtComentarioPagado;
      EditText txtComentarioPagado = ViewBindings.findChildViewById(rootView, id);
      if (txtComentarioPagado == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout happens only here, and every argument is known to be
      // non-null, because any null result would already have broken out of the block.
      return new FragmentSolicitudBinding((FrameLayout) rootView, bnEnviar, ctvPagadas,
          editTextAlto, editTextBoss, editTextDelfrom, editTextDias, editTextManager, editTextRh,
          etfactual, etfnombre, etunombre, linearLayout, linearPagada, radioGroup, rbQuincena,
          rbSemana, scrollView2, spaprob, tablaSol, textView, textView14, textView16, textView18,
          textView20, textView24, textView27, textView30, textView31, textView4, textView5,
          textView6, textView7, textView8, tvdepto, tvfingreso, tvfolio, tvxcomentario, twNombre,
          twNomina, txAprob, txtComentarioPagado);
    }
    // getResourceName gives the full name, e.g. "com.mellarex:id/bnEnviar", so the message names
    // the layout ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since the block otherwise returns; a missing view is reported
    // as a plain NullPointerException, so any handler for missing layout views must catch that
    // class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
