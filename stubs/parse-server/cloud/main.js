// Stand-in for the product's own cloud code, which is not in this repository: each function is
// written from what the app sends and reads back, and works on the stored rows.

// The hosted backend matches a plain value or a $regex against each element of an array field, as
// MongoDB does; this stand-in stores rows in PostgreSQL, whose adapter does neither, so those
// constraints on the app's array fields are rewritten before a find runs.
const ARRAY_FIELDS = { Message: ['recipients'] };

function toRegExp(pattern, options) {
  const literal = pattern.replace(/\\Q([\s\S]*?)(\\E|$)/g, (m, text) => text.replace(/[.*+?^${}()|[\]\\\/-]/g, '\\$&'));
  return new RegExp(literal, options || '');
}

async function rewriteArrayMatches(className, where) {
  for (const clause of where.$or || []) {
    await rewriteArrayMatches(className, clause);
  }
  for (const field of ARRAY_FIELDS[className]) {
    const constraint = where[field];
    if (typeof constraint === 'string') {
      where[field] = { $all: [constraint] };
    } else if (constraint && constraint.$regex !== undefined) {
      const re = toRegExp(constraint.$regex, constraint.$options);
      const rows = await new Parse.Query(className).exists(field).select(field).limit(100000).find({ useMasterKey: true });
      delete constraint.$regex;
      delete constraint.$options;
      where.objectId = { $in: rows.filter(row => (row.get(field) || []).some(v => re.test(String(v)))).map(row => row.id) };
    }
  }
}

for (const className of Object.keys(ARRAY_FIELDS)) {
  Parse.Cloud.beforeFind(className, async req => {
    await rewriteArrayMatches(className, req.query._where);
    return req.query;
  });
}

// The sign-in (SSO) services behind pay rent, work order and support are outside services: each
// function hands the signed-in user a sign-in link to a page on this machine (index.js serves it).
async function ssoLink(service, req) {
  if (!req.user) {
    throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'Sign in first');
  }
  const ticket = await new Parse.Object('SsoTicket').save({ service, user: req.user }, { useMasterKey: true });
  return { sso_url: `http://127.0.0.1:1337/sso/${service}/${ticket.id}` };
}

Parse.Cloud.define('performPayLeaseSSO', req => ssoLink('PayLease', req));
Parse.Cloud.define('welcomeHomePayment', req => ssoLink('RealPagePayment', req));
Parse.Cloud.define('welcomeHomeWorkorder', req => ssoLink('RealPageWorkOrder', req));
Parse.Cloud.define('supportPlaceholder', req => ssoLink('Support', req));
// A form sent to residents, or one a resident starts himself (FormHelper.callSendCommunityFormCloudCode):
// each recipient gets a SubmittableForm of the form, through a new SentForm, as the forms screens read
// it; formId is what the app's "already started" check filters on, and a form the caller sends
// himself is user generated.
Parse.Cloud.define('sendCommunityForm', async req => {
  const form = await new Parse.Query('Form').get(req.params.formId, { useMasterKey: true });
  for (const recipient of req.params.recipients) {
    const user = Parse.User.createWithoutData(recipient);
    const sentForm = await new Parse.Object('SentForm').save({ form }, { useMasterKey: true });
    const submittableForm = new Parse.Object('SubmittableForm');
    submittableForm.setACL(new Parse.ACL(user));
    await submittableForm.save({ submittingUser: user, sentForm, formId: form.id, userGenerated: !!req.user && req.user.id === recipient }, { useMasterKey: true });
  }
  return 'sent';
});
